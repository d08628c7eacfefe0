package listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.feverguide.FeverGuideMainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the banner loading text when the ad fails and hides it once the ad loads.
 */
public class AdStatusListener extends AdListener {
    public final FeverGuideMainActivity activity;

    public AdStatusListener(FeverGuideMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The text stays visible after a failure until a later load succeeds and hides it.
        activity.binding.adLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        activity.binding.adLoadingText.setVisibility(View.GONE);
    }
}
