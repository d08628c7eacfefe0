/*
 * Creates a banner AdView, makes it the only child of the activity's banner container, sizes it as
 * an anchored adaptive banner for the current orientation and starts loading it. The new view is
 * stored in activity.adView, replacing any earlier one, and the container is emptied before it is
 * added.
 */
package app.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressurechecker.R;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

public class BodyTemperatureAdLoader implements Runnable {

    public final BodyTemperatureActivity activity;

    public BodyTemperatureAdLoader(BodyTemperatureActivity activity) {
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

        // Converts pixels to density-independent units for the adaptive size call, truncating
        // toward zero; e.g. 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        AdRequest.Builder builder = AdRequestFactory.applyAdSize(activity.adView, adSize);
        AdRequest adRequest = builder.build();
        activity.adView.loadAd(adRequest);
        // The listener is attached after loadAd is called; it shows the loading text on failure
        // and hides it on success.
        activity.adView.setAdListener(new BodyTemperatureAdListener(activity));
    }
}
