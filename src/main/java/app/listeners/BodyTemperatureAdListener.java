/*
 * Shows the banner's loading text when an ad fails to load and hides it once an ad loads, so the
 * placeholder on the temperature screen matches the ad state.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;

public class BodyTemperatureAdListener extends AdListener {

    public final BodyTemperatureActivity activity;

    public BodyTemperatureAdListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.binding.bannerLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        activity.binding.bannerLoadingText.setVisibility(View.GONE);
    }
}
