package app.bp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps only the root frame, divider and title; the remaining views are accepted for the
 * constructor shape and discarded, so code needing them must look them up.
 */
public abstract class AnalyzeBinding extends ViewDataBinding {
    public final View divider;
    public final FrameLayout rootFrame;
    public final TextView title;

    public AnalyzeBinding(Object component, View root, int num, Button analyzeBtnData, TextView analyzeLblCelsius, TextView analyzeLblCelsiusDesc, TextView analyzeLblFahrenheit, TextView analyzeLblFahrenheitDesc, TextView analyzeLblPulse, TextView analyzeLblPulseDesc, RelativeLayout analyzeRelMenu1, RelativeLayout analyzeRelMenu2, RelativeLayout analyzeRelStatCelsius, RelativeLayout analyzeRelStatFahrenheit, RelativeLayout analyzeRelStatPulse, FrameLayout rootFrame, TextView lblNoData, LinearLayout ll_ad, RelativeLayout relAnalyzeStatistics, ProgressBar statCelsiusProgress, ProgressBar statFahrenheitProgress, ProgressBar statPulseProgress, View divider, TextView title, TextView txtStatCelsiusText, TextView txtStatFahrenheitText, TextView txtStatPulseText) {
        super(component, root, num);

        this.rootFrame = rootFrame;

        this.divider = divider;
        this.title = title;
    }
}
