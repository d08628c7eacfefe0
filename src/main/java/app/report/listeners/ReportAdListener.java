package app.report.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportActivity;

/**
 * The report screen's banner ad listener: shows the progress view while no ad has loaded.
 */
public class ReportAdListener extends AdListener {
    public final ReportActivity activity;

    /**
     * activity.binding must be set before the ad calls back, since both callbacks read its
     * progress view.
     */
    public ReportAdListener(ReportActivity activity){
        this.activity = activity;
    }

    /**
     * Makes the progress indicator visible; the error argument is not used.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        // Hides the progress indicator again.
        activity.binding.progress.setVisibility(View.GONE);
    }
}
