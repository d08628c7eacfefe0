package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.AnalyzeDataActivity;

/**
 * Shows the placeholder when the ad fails and hides it when the ad loads.
 */
public class AnalyzeDataAdListener extends c3.b_2 {

    public final AnalyzeDataActivity activity;

    public AnalyzeDataAdListener(AnalyzeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(c3.k_2 error) {
        // On error the placeholder stays visible so the banner area is not left empty.
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
    }
}
