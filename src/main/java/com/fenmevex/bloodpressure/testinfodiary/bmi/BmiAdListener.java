package com.fenmevex.bloodpressure.testinfodiary.bmi;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the banner loading text when the ad fails and hides it once the ad loads.
 */
public class BmiAdListener extends AdListener {
    public final BMIActivity activity;

    public BmiAdListener(BMIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves the loading text showing where the banner would be.
        activity.binding.adLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        // Hidden once a banner is in place.
        activity.binding.adLoadingText.setVisibility(View.GONE);
    }
}
