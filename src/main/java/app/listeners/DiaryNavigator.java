/*
 * Callback that starts MyDiaryActivity from the start screen on either outcome. onSuccess and
 * onFailure build the same Intent, so the diary opens whether or not the gate reports success.
 */
package app.listeners;

import android.content.Intent;

import app.access.AccessCallback;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.MyDiaryActivity;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StartActivity;

public class DiaryNavigator implements AccessCallback {
    public final StartActivity activity;

    public DiaryNavigator(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.startActivity(new Intent(activity, MyDiaryActivity.class));
    }

    @Override
    public void onFailure() {
        activity.startActivity(new Intent(activity, MyDiaryActivity.class));
    }
}
