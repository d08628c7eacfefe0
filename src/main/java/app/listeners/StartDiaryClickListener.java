/*
 * On click, passes the start activity and a new DiaryNavigator to the instance
 * AccessGate.getInstance returns; the navigator opens the diary from either callback.
 */
package app.listeners;

import android.view.View;

import app.access.AccessGate;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StartActivity;

import java.util.Objects;

public class StartDiaryClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartDiaryClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(activity);
        AccessGate.getInstance(activity).proceed(activity, new DiaryNavigator(activity));
    }
}
