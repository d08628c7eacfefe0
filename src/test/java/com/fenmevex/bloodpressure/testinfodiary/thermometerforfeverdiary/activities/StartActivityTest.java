/*
 * Walks the fever diary's start and home screens. The start screen enables the reboot receiver and
 * starts the morning and evening reminder services. Readings added through home and the add screen
 * show up in the diary newest first, and home's tiles open statistics and analysis. follow turns
 * each recorded intent into the next real activity, and the diary test reuses addReading.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.firebase.EveningNotifyService;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.firebase.MorningNotifyService;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.firebase.ReBootReceiver;
import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Starts the activity the given one just asked for, checking it is the expected screen. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Taking the recorded intent removes it from the queue, so each call follows only the most
        // recent start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The next screen's AsyncTask runs on the calling thread, and the idle below finishes its
        // main-looper part before the screen is returned.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Building with the recorded intent passes on any extras the caller set.
        T next = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return next;
    }

    static void addReading(BodyTemperatureActivity add, String name) {
        ((EditText) add.findViewById(R.id.add_entry_et_name)).setText(name);
        add.findViewById(R.id.add_temp_rel_add_entry).performClick();
        // The bars keep their starting values, so the saved reading is 37.0 °C, as the diary
        // test's last check shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
    }

    @Test
    public void startsTheRemindersAndTheRebootReceiver() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, start.getPackageManager().getComponentEnabledSetting(new ComponentName(start, ReBootReceiver.class)));
        // Morning is started before evening; each getNextStartedService call takes one service off
        // the queue.
        assertEquals(MorningNotifyService.class.getName(), shadowOf(start).getNextStartedService().getComponent().getClassName());
        assertEquals(EveningNotifyService.class.getName(), shadowOf(start).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void readingsAddedFromHomeAppearInTheDiaryNewestFirst() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.start_rel_measure).performClick();
        HomeActivity home = follow(start, HomeActivity.class);
        home.findViewById(R.id.home_rel_simulator).performClick();
        BodyTemperatureActivity add = follow(home, BodyTemperatureActivity.class);
        addReading(add, "Ann");
        addReading(add, "Bob");

        start.findViewById(R.id.start_rel_diary).performClick();
        MyDiaryActivity diary = follow(start, MyDiaryActivity.class);
        RecyclerView list = diary.findViewById(R.id.diary_rv_data);
        assertEquals(2, list.getAdapter().getItemCount());
        // The reading added second is listed first.
        assertEquals("Bob", ((TextView) list.getChildAt(0).findViewById(R.id.diary_row_txt_name)).getText().toString());
        assertEquals("Ann", ((TextView) list.getChildAt(1).findViewById(R.id.diary_row_txt_name)).getText().toString());
        assertEquals("37.0°C", ((TextView) list.getChildAt(1).findViewById(R.id.diary_row_txt_celsius)).getText().toString());
    }

    @Test
    public void homeTilesOpenStatisticsAndAnalyzer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_rel_statistics).performClick();
        // Each click's intent is taken off the queue before the next tile is clicked.
        assertEquals(StatisticsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_rel_analyze).performClick();
        assertEquals(AnalyzeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
