/*
 * Callback that starts HomeActivity from the start screen on both success and failure. The two
 * methods build the same Intent, so Home opens whichever outcome the gate reports.
 */
package app.listeners;

import android.content.Intent;

import app.access.AccessCallback;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.HomeActivity;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StartActivity;

public class HomeNavigator implements AccessCallback {
    public final StartActivity activity;

    public HomeNavigator(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    @Override
    public void onFailure() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
