/*
 * Builds and loads an adaptive banner for the Home screen. run creates the AdView and stores it on
 * the activity. It then replaces the banner container's contents with it, sizes it and loads a
 * request built by AdRequestFactory. Unlike the other screens' runnables, it attaches no
 * AdListener.
 */
package app.listeners;

import android.util.DisplayMetrics;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.HomeActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.util.Objects;

public class HomeAdSetupRunnable implements Runnable {
    public final HomeActivity activity;

    public HomeAdSetupRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Objects.requireNonNull(activity);
        this.activity.adView = new com.google.android.gms.ads.AdView(this.activity);
        String adId = this.activity.getResources().getString(R.string.admob_banner_ad_unit_id);
        this.activity.adView.setAdUnitId(adId);
        // Clearing the container first means a repeated run leaves only the newest banner in it.
        this.activity.bannerLayout.removeAllViews();
        this.activity.bannerLayout.addView(this.activity.adView);
        com.google.android.gms.ads.AdSize adSize = getAdSizeAdapter(this.activity);
        com.google.android.gms.ads.AdRequest adRequest = AdRequestFactory.applyAdSize(this.activity.adView, adSize).build();
        this.activity.adView.loadAd(adRequest);
    }

    // Ad size from the banner container's width, or the screen width if not yet laid out.
    private static com.google.android.gms.ads.AdSize getAdSizeAdapter(HomeActivity actv) {
        DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(actv.getWindowManager().getDefaultDisplay());
        // The density from these metrics turns the pixel width into dp below.
        float density = displayMetrics.density;
        float adWidthPixels = actv.bannerLayout.getWidth();

        if (adWidthPixels == 0.0f) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Truncating division: 1080 px at density 2.75 gives 392.7, so 392 dp is requested.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(actv, adWidth);
    }
}
