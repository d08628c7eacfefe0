/*
 * Tests the boot and alarm receivers against Robolectric's shadow AlarmManager, reading back what
 * each receiver scheduled. A @Before shifts the default time zone so local time is about ten
 * o'clock, which keeps a 23:59 reminder in the future and makes the next local midnight easy to
 * compute. The @After puts the saved zone back, so the change does not leak into other tests in
 * the same JVM.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.AlarmReceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.List;

import app.database.BloodSugarDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final TimeZone zone = TimeZone.getDefault();

    /** Puts local time in the morning, so that a reminder at 23:59 is still ahead today. */
    @Before
    public void morning() {
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Worked example: at 14:00 UTC the shift is (10 - 14 + 24) % 24 = 20; since that is over
        // 12, the zone used is GMT-04:00, making local time 10:00.
        int shift = (10 - hour + 24) % 24;
        // %+03d always writes a sign and two digits, for example "GMT+05:00" or "GMT-04:00", which
        // are forms TimeZone parses.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", shift > 12 ? shift - 24 : shift)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * The shadow AlarmManager is per application, so each test starts with no alarms.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void bootArmsStoredRemindersAndMidnightReArm() {
        Calendar lateToday = Calendar.getInstance();
        lateToday.set(Calendar.HOUR_OF_DAY, 23);
        lateToday.set(Calendar.MINUTE, 59);
        ContentValues reminder = new ContentValues();
        reminder.put("NotificationName", "Weight");
        // The time is stored as a decimal string of epoch milliseconds, because that is the form
        // the boot receiver reads from the Reminder table.
        reminder.put("DateTime", String.valueOf(lateToday.getTimeInMillis()));
        new BloodSugarDatabaseHelper(app).getWritableDatabase().insert("Reminder", null, reminder);

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Two alarms: one for the stored 23:59 reminder and one for the midnight re-arm the test
        // name refers to.
        assertEquals(2, alarms().size());
    }

    @Test
    public void morningAlarmArmsNextMidnight() {
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("remind", 112));
        // Next local midnight is built by moving ahead one day and then zeroing hour, minute,
        // second and millisecond.
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        assertEquals(1, alarms().size());
        // The single alarm must fire exactly at that midnight, to the millisecond.
        assertEquals(midnight.getTimeInMillis(), alarms().get(0).triggerAtTime);
    }
}
