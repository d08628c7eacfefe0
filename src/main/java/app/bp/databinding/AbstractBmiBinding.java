package app.bp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Keeps the root, the banner frame and the ad loading text; the many other views passed in are
 * accepted only to fit the constructor shape.
 */
public abstract class AbstractBmiBinding extends ViewDataBinding {

    public final RelativeLayout rootRelative;

    /**
     * bannerAdLayout comes from the only FrameLayout parameter.
     */
    public final FrameLayout bannerAdLayout;
    public final TextView adLoadingText;

    /**
     * The parameter order must match the argument order in BmiBinding's super call. The compiler
     * only checks types, so two parameters of the same type could be swapped without an error.
     * Only three of the views are stored.
     */
    public AbstractBmiBinding(Object bindingComponent, View view, int i, SeekBar seekBar, TextView textView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, FrameLayout frameLayout, LinearLayout linearLayout, Button button, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4, TextView textView2, TextView textView3, LinearLayout linearLayout2, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout3, TextView textView7, RelativeLayout relativeLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, RadioButton radioButton, RadioButton radioButton2, IndicatorSeekBar indicatorSeekBar, TextView textView8, LinearLayout linearLayout6, TextView textView9, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5) {
        super(bindingComponent, view, i);

        // rootRelative is the third RelativeLayout parameter, and adLoadingText is the eighth
        // TextView, so positions, not names, decide what is stored.
        this.rootRelative = relativeLayout3;
        this.bannerAdLayout = frameLayout;
        this.adLoadingText = textView8;
    }
}
