/*
 * Turns a reminder alarm broadcast into a notification that opens the entry screen for the
 * measurement named in the alarm, then can re-arm later alarms. The request code, remind code and
 * goal name are read from the intent extras. A nonzero request code picks the target activity and
 * text by matching the goal name, builds the notification (through a channel on Android 8.0 and
 * later) and posts it under that request code. The remind code then decides, separately from
 * whether anything was posted, which ReminderScheduler methods run.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.AlarmReceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import app.database.BloodSugarDatabaseHelper;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateA1cDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateBloodPressureDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateBloodSugarDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateMedicationDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateWeightDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.MainActivity;
import com.fenmevex.bloodpressurechecker.R;

import alarm.scheduler.ReminderScheduler;

public class AlarmReceiver extends BroadcastReceiver
{
    /**
     * Rebuilt on every broadcast; only the latest builder is kept in this field.
     */
    public Notification.Builder notificationBuilder;

    /**
     * These fields hold the extras of the most recent broadcast; missing int extras default to 0.
     */
    public int requestCode=0;
    public String goalName="";
    public int remindCode=0;
    @Override
    public void onReceive(final Context context, final Intent alarmIntent)
    {


        requestCode=alarmIntent.getIntExtra("alarmRequestCode",0);
        remindCode=alarmIntent.getIntExtra("remind",0);

        goalName=alarmIntent.getStringExtra("alarmRequestGoalName");

        Log.e("BroadcastReceiver1","Code="+requestCode);
        // A request code of 0, which is also what a missing extra gives, posts no notification,
        // but the remind-code checks below still run.
        if (requestCode!=0)
        {
            BloodSugarDatabaseHelper dbHelper = new BloodSugarDatabaseHelper(context);
            String reminderTitle=goalName;
            Log.e("BroadcastReceiver","Code="+requestCode+", Title = "+reminderTitle  );

            Intent intent = null;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            String contentText = "";
            // Matching ignores case, so a goal name of "blood sugar" still opens
            // CreateBloodSugarDetail; the notification title stays the goal name exactly as
            // received.
            if (reminderTitle.equalsIgnoreCase("Blood Pressure"))
            {
                intent = new Intent(context, CreateBloodPressureDetail.class);
                contentText = "Its time to check Blood Pressure";
            }

            else if (reminderTitle.equalsIgnoreCase("Blood Sugar"))
            {
                intent = new Intent(context, CreateBloodSugarDetail.class);
                contentText = "Its time to check Blood Sugar";
            }
            else if (reminderTitle.equalsIgnoreCase("Medication"))
            {
                intent = new Intent(context, CreateMedicationDetail.class);
                contentText = "Its time to take Medication";
            }

            else if (reminderTitle.equalsIgnoreCase("Weight"))
            {
                intent = new Intent(context, CreateWeightDetail.class);
                contentText = "Its time to check Weight";
            }
            else if (reminderTitle.equalsIgnoreCase("A1C"))
            {
                intent = new Intent(context, CreateA1cDetail.class);
                contentText = "Its time to check A1C";
            }
            else
            {
                // Any goal name that matches none of the five above opens the main screen with
                // generic text.
                intent = new Intent(context, MainActivity.class);
                contentText = "Blood Sugar Tracker";
            }
            // These extras let the opened screen tell that it was started from a notification, and
            // for which request code.
            intent.putExtra("fromNotification",true);
            intent.putExtra("taskid",requestCode);
            // Each reminder's request code keeps its own pending intent, so a newer alarm's extras
            // do not replace those of an earlier notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // From Android 8.0 a notification must name a channel. Vibration, light and
            // lock-screen visibility are set on the channel here, while the older branch sets
            // priority and vibration on the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                String CHANNEL_ID = "com.fenmevex.bloodpressure.testinfodiary";
                final NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "TaskCompleted", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                // Re-creating a channel with an ID that already exists does not duplicate it, so
                // calling this on every alarm is harmless.
                notificationManager.createNotificationChannel(notificationChannel);
                notificationBuilder = new Notification.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(reminderTitle)
                        .setContentText(contentText);
            } else
            {
                notificationBuilder = new Notification.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(reminderTitle)
                        .setContentText(contentText)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setDefaults(Notification.DEFAULT_VIBRATE);
            }

            // Auto-cancel removes the notification once tapped; the large icon is decoded from the
            // launcher resource on each alarm.
            notificationBuilder.setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            // The request code doubles as the notification ID, so a later alarm with the same code
            // replaces the one on screen, while different codes stack.
            notificationManager.notify(requestCode, notificationBuilder.build());
        }


            // These are two separate checks, not an else-if, but since the values differ at most
            // one runs. A remind code of 111 re-arms the reminders and the morning alarm; 112
            // re-arms only the midnight reminder.
            if (remindCode==111)
            {
                ReminderScheduler.scheduleReminders(context);
                ReminderScheduler.scheduleMorningAlarm(context);
            }
            if (remindCode==112)
            {
                ReminderScheduler.scheduleMidnightReminder(context);
            }

    }
}
