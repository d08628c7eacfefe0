/*
 * Registers exact wake-up broadcasts to AlarmReceiver through AlarmManager. It sets one per stored
 * reminder, plus two fixed alarms tagged with the "remind" extra 111 and 112. Each PendingIntent's
 * request code identifies its alarm, so scheduling again with the same code replaces the earlier
 * alarm rather than adding a second. Reminder times keep only their hour and minute and are placed
 * on the current day, and past times are skipped, not moved forward. The three static methods
 * share only the receiver class and the API-level choice between setExact and
 * setExactAndAllowWhileIdle.
 */
package alarm.scheduler;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.database.BloodSugarDatabaseHelper;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.AlarmReceiver.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;

import model.Reminder;

public class ReminderScheduler {

    public static void scheduleReminders(final Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app is currently showing before the reminder alarms are
        // registered again.
        notificationManager.cancelAll();

        BloodSugarDatabaseHelper mDatabaseHandler = new BloodSugarDatabaseHelper(context);
        ArrayList<Reminder> reminders = mDatabaseHandler.getReminders();

        for(int i = 0; i < reminders.size(); i++) {

            Log.e("setreciveralarm", reminders.get(i).id+"==="+reminders.get(i).dateTime+"==="+reminders.get(i).notificationName);
            AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent mNotificationReceiverIntent = new Intent(context, AlarmReceiver.class);
            mNotificationReceiverIntent.putExtra("alarmRequestCode", reminders.get(i).id);
            mNotificationReceiverIntent.putExtra("alarmRequestGoalName",  reminders.get(i).notificationName);
            // The reminder id doubles as the request code, so each reminder gets its own alarm and
            // a re-run replaces it instead of duplicating it; two reminders with the same id would
            // overwrite each other.
            PendingIntent mNotificationReceiverPendingIntent = PendingIntent.getBroadcast(context, reminders.get(i).id, mNotificationReceiverIntent, PendingIntent.FLAG_IMMUTABLE);
            Calendar savedTime = Calendar.getInstance();
            savedTime.setTimeInMillis(reminders.get(i).dateTime);
            Calendar alarmTime = Calendar.getInstance();
            // Only the hour and minute of the stored timestamp are kept and moved onto today's
            // date, with seconds and milliseconds zeroed. Example: for a stored 08:30, a run at
            // 07:00 gives today 08:30 and is scheduled, while a run at 09:00 gives a past time
            // that the check below skips.
            alarmTime.set(Calendar.HOUR_OF_DAY, savedTime.get(Calendar.HOUR_OF_DAY));
            alarmTime.set(Calendar.MINUTE, savedTime.get(Calendar.MINUTE));
            alarmTime.set(Calendar.SECOND, 0);
            alarmTime.set(Calendar.MILLISECOND, 0);


            Log.e("Millisecond_Time123", "MyID =" + System.currentTimeMillis() + "===>" + alarmTime.getTimeInMillis() + "==>" + alarmTime.getTime());
            // A time equal to now still counts as upcoming; earlier times get no alarm from this
            // call.
            if (System.currentTimeMillis() <= alarmTime.getTimeInMillis()) {
                Log.e("Millisecond_Time", "MyID =" + alarmTime.getTime() + "==>");
                // Below API 23 setExact is used; from API 23 setExactAndAllowWhileIdle lets the
                // alarm fire while the device is in Doze. The else-if test is always true when it
                // is reached.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), mNotificationReceiverPendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), mNotificationReceiverPendingIntent);

                }
            }
        }
        mDatabaseHandler.close();
    }

    /**
     * Schedules one exact alarm for the coming midnight under request code 111, with the same
     * value in the "remind" extra so the receiver can tell it apart.
     */
    public static void scheduleMidnightReminder(Context context) {

        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent mNotificationReceiverIntent = new Intent(context, AlarmReceiver.class);
        mNotificationReceiverIntent.putExtra("remind",111);
        PendingIntent mNotificationReceiverPendingIntent = PendingIntent.getBroadcast(context, 111, mNotificationReceiverIntent, PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        // The lenient Calendar accepts hour 24 and rolls it over to 00:00 of the next day, so the
        // time is always in the future: a call at 22:15 yields tomorrow 00:00, and a call at 00:05
        // yields the next midnight, almost 24 hours later.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.i("`ww", "onReceive: 22222!");
            mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mNotificationReceiverPendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.i("`ww", "onReceive: 33333!");
            mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mNotificationReceiverPendingIntent);
        }

    }

    /**
     * Schedules an exact alarm for 07:00 today under request code 112; a call made after 07:00
     * schedules nothing for the next morning.
     */
    public static void scheduleMorningAlarm(Context context) {
        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent mNotificationReceiverIntent = new Intent(context, AlarmReceiver.class);
        mNotificationReceiverIntent.putExtra("remind",112);
        PendingIntent mNotificationReceiverPendingIntent = PendingIntent.getBroadcast(context, 112, mNotificationReceiverIntent, PendingIntent.FLAG_IMMUTABLE);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 7);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // Only times strictly after 07:00:00.000 return early, so a call at exactly 07:00 is still
        // scheduled.
        if (System.currentTimeMillis() > cal.getTimeInMillis()) {
            return;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), mNotificationReceiverPendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), mNotificationReceiverPendingIntent);
            }
        }
    }
}
