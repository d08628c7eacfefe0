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
 * Keeps only the banner frame, the toolbar and the ad loading text; the remaining views are
 * accepted for the constructor shape and discarded, so code needing them must look them up.
 */
public abstract class AnalyzeBinding extends ViewDataBinding {
    public final View toolbarActionBar;
    public final FrameLayout bannerAdLayout;
    public final TextView adLoadingText;

    public AnalyzeBinding(Object component, View root, int num, Button analyzeBtnData, TextView analyzeLblCelsius, TextView analyzeLblCelsiusDesc, TextView analyzeLblFahrenheit, TextView analyzeLblFahrenheitDesc, TextView analyzeLblPulse, TextView analyzeLblPulseDesc, RelativeLayout analyzeRelMenu1, RelativeLayout analyzeRelMenu2, RelativeLayout analyzeRelStatCelsius, RelativeLayout analyzeRelStatFahrenheit, RelativeLayout analyzeRelStatPulse, FrameLayout bannerAdLayout, TextView lblNoData, LinearLayout ll_ad, RelativeLayout relAnalyzeStatistics, ProgressBar statCelsiusProgress, ProgressBar statFahrenheitProgress, ProgressBar statPulseProgress, View toolbarActionBar, TextView adLoadingText, TextView txtStatCelsiusText, TextView txtStatFahrenheitText, TextView txtStatPulseText) {
        super(component, root, num);

        this.bannerAdLayout = bannerAdLayout;

        this.toolbarActionBar = toolbarActionBar;
        this.adLoadingText = adLoadingText;
    }
}
