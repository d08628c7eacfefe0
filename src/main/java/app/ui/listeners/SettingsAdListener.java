/*
 * Banner ad listener for the Settings screen that shows its ad loading text when the ad fails to
 * load and hides it once the ad loads.
 */
package app.ui.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.Settings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class SettingsAdListener extends AdListener {
    public final Settings settings;

    public SettingsAdListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Reached through the screen's binding, which must be set before the ad reports back.
        settings.binding.adLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        settings.binding.adLoadingText.setVisibility(View.GONE);
    }
}
