/*
 * Abstract base for the chart binding: the subclass passes sixteen views in a fixed order, and the
 * constructor forwards the binding state to ViewDataBinding. Only the banner ad container and the
 * root ScrollView are kept as public final fields. The chart, cards, pickers and labels are
 * accepted but not stored, so they are not reachable through this type.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class BpChartBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final FrameLayout bannerAdLayout;
    public final ScrollView scrollView;

    public BpChartBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bannerAdLayout
        , HorizontalBarChart barchart
        , CardView cardView2
        , CardView cardView3
        , CardView cardView6
        , CardView cardViewBPM
        , ConstraintLayout constraint
        , ScrollView scrollView1
        , LinearLayout llAd
        , NumberPicker numberPickerBpm
        , NumberPicker numberPickerDia
        , NumberPicker numberPickerSys
        , TextView textView
        , TextView textView2
        , TextView textView3
        , TextView textViewBPInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter shares the field's name, so the this prefix is what makes this line assign
        // the field rather than the parameter to itself.
        this.bannerAdLayout = bannerAdLayout;
        this.scrollView = scrollView1;
    }
}
