/*
 * Ad listener that shows the dashboard's ad loading text when an ad fails to load and hides it
 * once an ad loads.
 */
package app.ui.helpers;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.fenmevex.bloodpressure.testinfodiary.DashboardActivity;

/**
 * Přepíná viditelnost view na dashboardu podle událostí reklamy.
 */
public class ProgressVisibilityListener extends AdListener {
    public final DashboardActivity activity;

    public ProgressVisibilityListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The activity's binding must already be set before any ad event arrives.
        activity.binding.adLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        activity.binding.adLoadingText.setVisibility(View.GONE);
    }
}
