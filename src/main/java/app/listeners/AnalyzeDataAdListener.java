/*
 * Toggles the data screen's ad-loading text from banner callbacks: visible when the ad fails to
 * load, gone once it loads.
 */
package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.AnalyzeDataActivity;

public class AnalyzeDataAdListener extends com.google.android.gms.ads.AdListener {

    public final AnalyzeDataActivity activity;

    public AnalyzeDataAdListener(AnalyzeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // No ad fills the banner after a failure, so the text is shown in its place.
        activity.binding.adLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        activity.binding.adLoadingText.setVisibility(View.GONE);
    }
}
