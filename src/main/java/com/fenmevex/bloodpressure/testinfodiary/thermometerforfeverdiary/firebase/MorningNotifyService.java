/*
 * Schedules the first morning reminder. On creation it works out the next 09:30 and sets an exact
 * wake-up alarm that broadcasts to MorningReceiver, which then posts the notification and sets
 * each later alarm. The service asks to be recreated after being killed or after its task is
 * removed, and every new creation runs the scheduling again.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.firebase;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

public class MorningNotifyService extends Service {

    @Override
    public void onCreate() {
        Log.e("Morning Service :: ","Morning Service Start...");
        // Next 09:30, tomorrow if already past
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: if the service is created at 10:00, today's 09:30 has passed and the alarm is
        // set for 09:30 tomorrow; if it is created at 08:00, the alarm is set for today.
        if (Calendar.getInstance().after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }
        long trigger_time = calendar.getTimeInMillis();
        Intent morningIntent = new Intent(this, MorningReceiver.class);
        morningIntent.putExtra("morning_trigger_time", trigger_time);
        // Request code 1234 and the MorningReceiver target match the PendingIntent built in
        // MorningReceiver, so they refer to the same alarm. FLAG_UPDATE_CURRENT swaps in the new
        // trigger-time extra.
        PendingIntent morning_pending_intent = PendingIntent.getBroadcast(this, 1234, morningIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm_manager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first clears any alarm still pending for this PendingIntent before the new
        // time is set.
        alarm_manager.cancel(morning_pending_intent);
        // From API 23, setExactAndAllowWhileIdle allows the alarm to fire in Doze; older versions
        // use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarm_manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger_time, morning_pending_intent);
        } else {
            alarm_manager.setExact(AlarmManager.RTC_WAKEUP, trigger_time, morning_pending_intent);
        }
        Log.e("Morning Alarm:","Morning alarm start...");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // onCreate and so sets the alarm again.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e("Task Removed :: ","Morning Task Removed...");
        Intent restartServiceIntent = new Intent(this, MorningNotifyService.class);
        startService(restartServiceIntent);
    }

    @Override
    public void onDestroy() {
        Log.e("Morning Service :: ","Morning Service destroyed...");
        // Sends an implicit broadcast with the action "NeverKill" to any receiver registered for
        // it.
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("NeverKill");
        sendBroadcast(broadcastIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and only runs when started.
        return null;
    }
}
