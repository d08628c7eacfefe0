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
 * The dividers, title and table frame are kept; the remaining passed views, including the recycler
 * and export button, are not stored.
 */
public abstract class AnalyzeDataBinding extends ViewDataBinding {
    public final View animationDivider;
    public final View headerDivider;
    public final TextView dataTitle;
    public final View verticalLeftDivider;
    public final View verticalRightDivider;

    public final FrameLayout tableFrame;

    public AnalyzeDataBinding(Object bindingComponent, View view, int i, Button analyzeDataBtnCsvExport, View headerDivider, LinearLayout analyzeDataLinHeader, RecyclerView analyzeDataRecycler, RelativeLayout analyzeDataRelTable, RelativeLayout analyzeDataRelTableHeader, TextView analyzeDataTxtCel, TextView analyzeDataTxtDate, TextView analyzeDataTxtFah, TextView analyzeDataTxtPulse, View verticalLeftDivider, View verticalRightDivider, LottieAnimationView animationView, FrameLayout tableFrame, TextView lblNoData, LinearLayout ll_ad, View divider, TextView title) {
        super(bindingComponent, view, i);
        this.headerDivider = headerDivider;
        this.verticalLeftDivider = verticalLeftDivider;
        this.verticalRightDivider = verticalRightDivider;
        this.tableFrame = tableFrame;
        // The parameter named divider is stored as animationDivider and title as dataTitle, so
        // field names differ from parameter names.
        this.animationDivider = divider;
        this.dataTitle = title;
    }
}
