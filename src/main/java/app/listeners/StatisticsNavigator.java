/*
 * Callback that starts StatisticsActivity from the Home activity on either outcome. onSuccess and
 * onFailure build the same Intent, so the statistics screen opens whether or not the gate reports
 * success.
 */
package app.listeners;

import android.content.Intent;

import app.access.AccessCallback;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.HomeActivity;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StatisticsActivity;

public class StatisticsNavigator implements AccessCallback {
    public final HomeActivity activity;

    public StatisticsNavigator(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.startActivity(new Intent(activity, StatisticsActivity.class));
    }

    @Override
    public void onFailure() {
        activity.startActivity(new Intent(activity, StatisticsActivity.class));
    }
}
