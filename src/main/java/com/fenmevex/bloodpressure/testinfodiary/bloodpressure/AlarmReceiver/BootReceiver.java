package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.AlarmReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import alarm.scheduler.ReminderScheduler;
import app.database.BloodSugarDatabaseHelper;

/**
 * Runs on boot, which clears every alarm: arms today's reminders and the midnight re-arm again, as
 * the diary screen does when it opens.
 */
public class BootReceiver extends BroadcastReceiver {

    public BootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        BloodSugarDatabaseHelper dbHelper = new BloodSugarDatabaseHelper(context);
        ReminderScheduler.scheduleReminders(context);
        ReminderScheduler.scheduleMidnightReminder(context);

        Log.e("Boot", "SystemBootReceiver");

    }
}
