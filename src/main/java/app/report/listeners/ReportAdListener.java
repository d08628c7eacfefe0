package app.report.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportActivity;

/**
 * The report screen's banner listener: shows the ad-loading placeholder when no ad loads and
 * hides it once one does.
 */
public class ReportAdListener extends AdListener {
    public final ReportActivity activity;

    public ReportAdListener(ReportActivity activity){
        this.activity = activity;
    }

    /**
     * Makes the placeholder visible; the error argument is not used.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        // Hides the placeholder again.
        activity.binding.progress.setVisibility(View.GONE);
    }
}
