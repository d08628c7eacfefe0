/*
 * Builds an adaptive banner for the Analyze screen, loads it and stores the new AdView on the
 * activity. run creates the view and swaps it into the banner container. It then sizes the banner
 * from the container's width and loads a request built by AdRequestFactory. Last, it attaches an
 * AnalyzeAdListener, which toggles the loading text.
 */
package app.listeners;

import android.util.DisplayMetrics;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.AnalyzeActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.util.Objects;

public class AnalyzeAdSetupRunnable implements Runnable {

    public final AnalyzeActivity activity;

    public AnalyzeAdSetupRunnable(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Objects.requireNonNull(activity);
        activity.adView = new com.google.android.gms.ads.AdView(activity);
        String adId = activity.getResources().getString(R.string.admob_banner_ad_unit_id);
        activity.adView.setAdUnitId(adId);
        // Clearing the container first means a repeated run leaves only the newest banner in it.
        activity.bannerLayout.removeAllViews();
        activity.bannerLayout.addView(activity.adView);
        com.google.android.gms.ads.AdSize adSize = getAdSizeAdapter(activity);
        com.google.android.gms.ads.AdRequest adRequest = AdRequestFactory.applyAdSize(activity.adView, adSize).build();
        activity.adView.loadAd(adRequest);
        activity.adView.setAdListener(new AnalyzeAdListener(activity));
    }

    private static com.google.android.gms.ads.AdSize getAdSizeAdapter(AnalyzeActivity actv) {
        DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(actv.getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        float adWidthPixels = actv.bannerLayout.getWidth();

        // The width is zero before the container is laid out, so the full screen width is used
        // instead.
        if (adWidthPixels == 0.0f) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Converts pixels to dp and truncates, e.g. 1080 px at density 2.75 gives 392.7, passed on
        // as 392.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(actv, adWidth);
    }
}
