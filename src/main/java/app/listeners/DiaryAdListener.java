/*
 * Toggles the diary screen's ad-loading text from banner callbacks: shown when the ad fails to
 * load, hidden once an ad arrives.
 */
package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.MyDiaryActivity;

public class DiaryAdListener extends com.google.android.gms.ads.AdListener {

    public final MyDiaryActivity activity;

    public DiaryAdListener(MyDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // No ad fills the banner after a failure, so the text is shown in its place.
        this.activity.binding.adLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        this.activity.binding.adLoadingText.setVisibility(View.GONE);
    }
}
