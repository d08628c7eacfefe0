package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Only the banner frame, the toolbar and the ad loading text are stored; the charts and other
 * views passed in are dropped.
 */
public abstract class ChartsBinding extends ViewDataBinding {
    public final View toolbarActionBar;

    public final FrameLayout bannerAdLayout;
    public final TextView adLoadingText;

    public ChartsBinding(Object bindingComponent, View view, int i, FrameLayout frameLayout, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout2, BarChart barChart, BarChart barChart2, BarChart barChart3, BarChart barChart4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView2, TextView textView3, TextView textView4, TextView textView5, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, View divider1, TextView textView6) {
        super(bindingComponent, view, i);

        this.bannerAdLayout = frameLayout;
        this.toolbarActionBar = divider1;
        // The ad loading text is the last TextView in the parameter list, not the first.
        this.adLoadingText = textView6;
    }
}
