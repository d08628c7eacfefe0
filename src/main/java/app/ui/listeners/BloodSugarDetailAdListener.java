/*
 * Banner ad listener for CreateBloodSugarDetail that shows the tv_banner_adloading view when the
 * ad fails to load and hides it once the ad loads.
 */
package app.ui.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateBloodSugarDetail;
import com.fenmevex.bloodpressurechecker.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BloodSugarDetailAdListener extends AdListener {
    public final CreateBloodSugarDetail activity;

    public BloodSugarDetailAdListener(CreateBloodSugarDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The view is found by id on each callback. If it is missing from the layout,
        // setVisibility throws NullPointerException.
        View bannerAdloading = activity.findViewById(R.id.tv_banner_adloading);
        bannerAdloading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        View bannerAdloading = activity.findViewById(R.id.tv_banner_adloading);
        bannerAdloading.setVisibility(View.GONE);
    }
}
