/*
 * On click, passes the start activity and a new HomeNavigator to the instance
 * AccessGate.getInstance returns; the navigator opens Home from either callback.
 */
package app.listeners;

import android.view.View;

import app.access.AccessGate;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StartActivity;

import java.util.Objects;

public class StartHomeClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartHomeClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(activity);
        AccessGate.getInstance(activity).proceed(activity, new HomeNavigator(activity));
    }
}
