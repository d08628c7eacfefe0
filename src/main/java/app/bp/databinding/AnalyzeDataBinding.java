package app.bp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The dividers, toolbar, ad loading text and banner frame are kept; the remaining passed views,
 * including the recycler and export button, are not stored.
 */
public abstract class AnalyzeDataBinding extends ViewDataBinding {
    public final View toolbarActionBar;
    public final View headerDivider;
    public final TextView adLoadingText;
    public final View verticalLeftDivider;
    public final View verticalRightDivider;

    public final FrameLayout bannerAdLayout;

    public AnalyzeDataBinding(Object bindingComponent, View view, int i, Button analyzeDataBtnCsvExport, View headerDivider, LinearLayout analyzeDataLinHeader, RecyclerView analyzeDataRecycler, RelativeLayout analyzeDataRelTable, RelativeLayout analyzeDataRelTableHeader, TextView analyzeDataTxtCel, TextView analyzeDataTxtDate, TextView analyzeDataTxtFah, TextView analyzeDataTxtPulse, View verticalLeftDivider, View verticalRightDivider, LottieAnimationView animationView, FrameLayout bannerAdLayout, TextView lblNoData, LinearLayout ll_ad, View toolbarActionBar, TextView adLoadingText) {
        super(bindingComponent, view, i);
        this.headerDivider = headerDivider;
        this.verticalLeftDivider = verticalLeftDivider;
        this.verticalRightDivider = verticalRightDivider;
        this.bannerAdLayout = bannerAdLayout;
        // The toolbar include and the ad loading text are the last two parameters.
        this.toolbarActionBar = toolbarActionBar;
        this.adLoadingText = adLoadingText;
    }
}
