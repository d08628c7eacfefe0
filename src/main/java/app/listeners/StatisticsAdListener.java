/*
 * Toggles the statistics screen's ad loading text. It is made visible after a failed load, so the
 * empty slot shows a message, and hidden once an ad arrives.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StatisticsActivity;

public class StatisticsAdListener extends AdListener {

    public final StatisticsActivity activity;

    public StatisticsAdListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.binding.adLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        activity.binding.adLoadingText.setVisibility(View.GONE);
    }
}
