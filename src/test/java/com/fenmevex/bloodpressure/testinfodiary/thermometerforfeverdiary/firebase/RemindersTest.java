/*
 * Robolectric tests of the daily fever reminders. Creating MorningNotifyService or
 * EveningNotifyService must schedule a wake-up alarm for the next 9:30 or 20:00. Each receiver
 * gets its trigger time as an extra; it must post a notification that opens StartActivity and
 * schedule the same time one day on. The boot receiver must start both services again.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.firebase;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextScheduledAlarm removes the alarm it returns, so each check sees the alarm set since
     * the previous one.
     */
    private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    private void assertAlarmAt(Class<? extends Service> service, int hour, int minute) {
        Robolectric.buildService(service).create();
        ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // The trigger must be the next occurrence within a day: run at 21:00, the 20:00 alarm has
        // to be tomorrow's, not today's past one.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    }

    @Test
    public void theServicesSetTheMorningAndEveningAlarms() {
        assertAlarmAt(MorningNotifyService.class, 9, 30);
        assertAlarmAt(EveningNotifyService.class, 20, 0);
    }

    private void assertPostsAndRearms(BroadcastReceiver receiver, String extra) throws Exception {
        // The trigger time travels as an extra; the rescheduled alarm is checked against it, not
        // against the clock when the receiver runs.
        long trigger = System.currentTimeMillis();
        receiver.onReceive(app, new Intent().putExtra(extra, trigger));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(StartActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNotNull(n.getLargeIcon());
        // Clearing makes the next receiver's notification the one at index 0.
        nm.cancelAll();
        ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm();
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(trigger);
        // Calendar.add keeps the local time of day, so across a daylight-saving change the
        // expected gap is 23 or 25 hours rather than 24.
        next.add(Calendar.DATE, 1);
        assertEquals(next.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachReceiverPostsItsNotificationAndArmsTheNextDay() throws Exception {
        assertPostsAndRearms(new MorningReceiver(), "morning_trigger_time");
        assertPostsAndRearms(new EveningReceiver(), "evening_trigger_time");
    }

    @Test
    public void afterBootBothServicesStartAgain() {
        new ReBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // getNextStartedService takes services in start order, so the boot receiver must start the
        // morning service before the evening one.
        assertEquals(MorningNotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(EveningNotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
