package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.AlarmReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.database.BloodSugarDatabaseHelper;

/**
 * Runs on a system broadcast, presumably boot; it only opens the database helper and logs, and
 * schedules no alarms.
 */
public class BootReceiver extends BroadcastReceiver {

    public BootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        BloodSugarDatabaseHelper dbHelper = new BloodSugarDatabaseHelper(context);

        Log.e("Boot", "SystemBootReceiver");

    }
}
