/*
 * Builds a banner AdView for the statistics screen, makes it the only child of the banner
 * container and requests an anchored adaptive ad sized to the available width. The new view
 * replaces activity.adView. A StatisticsAdListener is set after loadAd so the loading text follows
 * the result of the load.
 */
package app.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StatisticsActivity;
import com.fenmevex.bloodpressurechecker.R;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

public class StatisticsAdLoader implements Runnable {

    public final StatisticsActivity activity;

    public StatisticsAdLoader(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getResources().getString(R.string.admob_banner_ad_unit_id));

        activity.bannerAdLayout.removeAllViews();
        activity.bannerAdLayout.addView(activity.adView);

        // Use the container width for the ad width, or the screen width if the container is not laid out yet.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = DisplayMetricsHelper.getDisplayMetrics(display);

        float density = outMetrics.density;
        float widthPixels = activity.bannerAdLayout.getWidth();
        if (widthPixels == 0.0F) {
            widthPixels = outMetrics.widthPixels;
        }

        // Width in dp, truncated toward zero; e.g. 720 px at density 2.0 gives 360, and 1000 px at
        // density 3.0 gives 333.
        int adWidth = (int) (widthPixels / density);

        // Determine the ad size to request from the ad server.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        // The helper applies the size to the view and returns the request builder that is then
        // built and loaded.
        AdRequest.Builder builder = AdRequestFactory.applyAdSize(activity.adView, adSize);
        AdRequest adRequest = builder.build();
        activity.adView.loadAd(adRequest);
        activity.adView.setAdListener(new StatisticsAdListener(activity));
    }
}
