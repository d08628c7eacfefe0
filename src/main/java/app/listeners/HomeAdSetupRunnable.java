package app.listeners;

import android.util.DisplayMetrics;

import app.ads.AdRequestFactory;
import app.ads.DisplayMetricsHelper;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.HomeActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.util.Objects;

/**
 * Builds the banner ad for HomeActivity; no ad listener is attached here, unlike the other
 * screens.
 */
public class HomeAdSetupRunnable implements Runnable {
    public final HomeActivity activity;

    public HomeAdSetupRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Objects.requireNonNull(activity);
        this.activity.adView = new c3.h_2(this.activity);
        String adId = this.activity.getResources().getString(R.string.admob_banner_ad_unit_id);
        this.activity.adView.setAdUnitId(adId);
        // Clearing the container first keeps repeated runs from stacking several ad views.
        this.activity.bannerLayout.removeAllViews();
        this.activity.bannerLayout.addView(this.activity.adView);
        c3.f_2 adSize = getAdSizeAdapter(this.activity);
        c3.e_2 adRequest = new c3.e_2(AdRequestFactory.createBuilder(this.activity.adView, adSize));
        this.activity.adView.b(adRequest);
    }

    // Ad size from the banner container's width, or the screen width if not yet laid out.
    private static c3.f_2 getAdSizeAdapter(HomeActivity actv) {
        DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(actv.getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        float adWidthPixels = actv.bannerLayout.getWidth();

        if (adWidthPixels == 0.0f) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Example: a 720 px container at density 2.0 requests a 360-wide adaptive ad.
        int adWidth = (int) (adWidthPixels / density);
        return c3.f_2.a(actv, adWidth);
    }
}
