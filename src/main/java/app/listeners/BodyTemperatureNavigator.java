/*
 * Callback that starts BodyTemperatureActivity from the Home activity on both success and failure.
 * Both methods build the same Intent, so the temperature screen opens whichever outcome the gate
 * reports.
 */
package app.listeners;

import android.content.Intent;

import app.access.AccessCallback;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.HomeActivity;

public class BodyTemperatureNavigator implements AccessCallback {
    public final HomeActivity activity;

    public BodyTemperatureNavigator(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.startActivity(new Intent(activity, BodyTemperatureActivity.class));
    }

    @Override
    public void onFailure() {
        activity.startActivity(new Intent(activity, BodyTemperatureActivity.class));
    }
}
