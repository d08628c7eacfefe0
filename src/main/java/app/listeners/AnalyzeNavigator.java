/*
 * Callback that starts AnalyzeActivity from the Home activity on either outcome. onSuccess and
 * onFailure build the same explicit Intent, so the Analyze screen opens whether or not the gate
 * reports success.
 */
package app.listeners;

import android.content.Intent;

import app.access.AccessCallback;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.AnalyzeActivity;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.HomeActivity;

public class AnalyzeNavigator implements AccessCallback {
    public final HomeActivity activity;

    public AnalyzeNavigator(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.startActivity(new Intent(activity, AnalyzeActivity.class));
    }

    @Override
    public void onFailure() {
        activity.startActivity(new Intent(activity, AnalyzeActivity.class));
    }
}
