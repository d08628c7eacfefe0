package app.report.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportsListActivity;

/**
 * Shows the progress indicator while the saved-reports list loads and hides it once loading ends.
 */
public class ReportsListLoadingListener extends AdListener {

    public final ReportsListActivity activity;

    public ReportsListLoadingListener(ReportsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Makes the progress indicator visible; the error argument is not used.
        activity.binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        activity.binding.progress.setVisibility(View.GONE);
    }
}
