/*
 * Banner ad listener for DailyReminder that shows the activity's ad loading text when the ad fails
 * to load and hides it once the ad loads.
 */
package app.ui.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.DailyReminder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class DailyReminderAdListener extends AdListener {
    public final DailyReminder activity;

    public DailyReminderAdListener(DailyReminder activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Reached through the activity binding, which must be initialized before the ad reports
        // back.
        activity.binding.adLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        activity.binding.adLoadingText.setVisibility(View.GONE);
    }
}
