/*
 * On click, passes the Home activity and a new StatisticsNavigator to the instance
 * AccessGate.getInstance returns; the navigator opens the statistics screen from either callback.
 */
package app.listeners;

import android.view.View;

import app.access.AccessGate;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.HomeActivity;

import java.util.Objects;

public class StatisticsNavigationClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public StatisticsNavigationClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(activity);
        AccessGate.getInstance(activity).proceed(activity, new StatisticsNavigator(activity));
    }
}
