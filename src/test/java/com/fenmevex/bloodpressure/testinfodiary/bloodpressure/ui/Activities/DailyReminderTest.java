/*
 * Drives the daily reminder screen end to end: it picks a tab type, sets 23:59 in the time picker
 * and saves. It then checks the stored row and the one scheduled alarm, fires that alarm's own
 * intent into AlarmReceiver to get a notification, and deletes the reminder through the list's
 * action mode. The final checks cover the database, the activity's list and the alarm. As in the
 * receiver tests, the default zone is shifted to about 10:00 local so that 23:59 is still ahead
 * today, and it is restored afterwards.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.AlarmReceiver.AlarmReceiver;
import com.fenmevex.bloodpressurechecker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.List;

import app.database.BloodSugarDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
    private final TimeZone zone = TimeZone.getDefault();

    /** Puts local time in the morning, so that a reminder at 23:59 is still ahead today. */
    @Before
    public void morning() {
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Example: at 03:00 UTC the shift is 7, giving GMT+07:00 and 10:00 local; any shift over
        // 12 is wrapped to a negative offset so it stays within a valid zone.
        int shift = (10 - hour + 24) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", shift > 12 ? shift - 24 : shift)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }


    /**
     * Dialogs and their callbacks are posted to the main looper, so the test drains it after each
     * step before reading the next dialog.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void savedReminderIsArmedNotifiesAndDeletes() {
        DailyReminder activity = Robolectric.buildActivity(DailyReminder.class).setup().get();
        // The tabs must exist before the add click, since the type list is built from them; the
        // assertion below expects list item 1 to give "Blood Pressure".
        for (String tab : new String[] {"Statistics", "Blood Sugar", "Blood Pressure"}) {
            activity.dbHelper.insertTab(tab, 1, 0);
        }
        activity.findViewById(R.id.DR_addreminder).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.bgtime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the picker itself and then confirmed with its positive button, which
        // runs the screen's time-set listener.
        picker.updateTime(23, 59);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        form.findViewById(R.id.bgsave).performClick();
        idle();

        BloodSugarDatabaseHelper db = activity.dbHelper;
        // getReminders().get(0) is the only row, and its name must be the type chosen from the
        // list.
        assertEquals("Blood Pressure", db.getReminders().get(0).notificationName);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // The trigger time is read back in the shifted default zone, so 23:59 local must show as
        // hour 23, minute 59.
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(scheduled.get(0).triggerAtTime);
        assertEquals(23, due.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, due.get(Calendar.MINUTE));

        // Passing the alarm's saved PendingIntent intent straight to the receiver stands in for
        // the alarm going off.
        new AlarmReceiver().onReceive(activity, shadowOf(scheduled.get(0).operation).getSavedIntent());
        List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // The notification's tap target must be the blood pressure entry screen, which matches the
        // reminder's type.
        assertEquals(CreateBloodPressureDetail.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        activity.reminderList.getChildAt(0).performLongClick();
        // The action callback is called with the first menu item of the live action mode, and the
        // confirmation dialog that follows is accepted.
        activity.reminderAdapter.actionCallback.onActionItemClicked(activity.reminderAdapter.actionMode,
                activity.reminderAdapter.actionMode.getMenu().getItem(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting must clear all three places: the table row, the in-memory list behind the
        // adapter, and the scheduled alarm.
        assertTrue(db.getReminders().isEmpty());
        assertTrue(activity.reminders.isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
