/*
 * Banner ad listener for CreateA1cDetail that shows the activity's loading text when the ad fails
 * to load and hides it once the ad loads.
 */
package app.ui.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateA1cDetail;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class A1cDetailAdListener extends AdListener {
    public final CreateA1cDetail activity;

    public A1cDetailAdListener(CreateA1cDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Reached through the activity binding, which must be set before any ad callback arrives.
        activity.binding.loadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        activity.binding.loadingText.setVisibility(View.GONE);
    }
}
