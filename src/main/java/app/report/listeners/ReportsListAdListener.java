package app.report.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportsListActivity;

/**
 * The saved-reports screen's banner ad listener: shows the progress view while no ad has loaded.
 */
public class ReportsListAdListener extends AdListener {

    public final ReportsListActivity activity;

    /**
     * activity.binding must be set before the ad calls back, since both callbacks read its
     * progress view.
     */
    public ReportsListAdListener(ReportsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Makes the progress indicator visible; the error argument is not used.
        activity.binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        // Hides the progress indicator again once an ad has loaded.
        activity.binding.progress.setVisibility(View.GONE);
    }
}
