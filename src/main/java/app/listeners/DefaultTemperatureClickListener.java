/*
 * Resets the stored readings to defaults, then asks AccessGate to open the body temperature screen
 * through a BodyTemperatureNavigator.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.access.AccessGate;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.HomeActivity;

public class DefaultTemperatureClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public DefaultTemperatureClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final SharedPreferences sharedPreferences;
        // The file is named after the package and is private to the app. Each value below uses its
        // own editor and apply call.
        sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putFloat("celsius_temp", 37.0f).apply();
        // 98.6 matches the 37.0 Celsius above: 37 × 9 / 5 + 32 = 98.6.
        sharedPreferences.edit().putFloat("fahrenheit_temp", 98.6f).apply();
        sharedPreferences.edit().putFloat("pulse_rate", 72.0f).apply();
        AccessGate.getInstance(activity).proceed(activity, new BodyTemperatureNavigator(activity));
    }
}
