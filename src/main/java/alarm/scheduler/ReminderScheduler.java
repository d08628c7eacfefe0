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

    /**
     * Cancels every shown notification first, then schedules each stored reminder for today at its
     * saved hour and minute. Times already past today are skipped, not moved to tomorrow.
     */
    public static void scheduleMorningReminder(final Context context) {
        Context this2 = context;

        NotificationManager nManga = (NotificationManager) this2.getSystemService("notification");
        nManga.cancelAll();

        BloodSugarDatabaseHelper mDatabaseHandler = new BloodSugarDatabaseHelper(this2);
        ArrayList<Reminder> stringList = mDatabaseHandler.getReminders();

        for(int i = 0; i < stringList.size(); i++) {

            Log.e("setreciveralarm", stringList.get(i).id+"==="+Long.parseLong(String.valueOf(stringList.get(i).dateTime))+"==="+stringList.get(i).notificationName);
            AlarmManager mAlarmManager = (AlarmManager) this2.getSystemService("alarm");
            Intent mNotificationReceiverIntent1 = new Intent(this2, AlarmReceiver.class);
            mNotificationReceiverIntent1.putExtra("alarmRequestCode", stringList.get(i).id);
            mNotificationReceiverIntent1.putExtra("alarmRequestGoalName",  stringList.get(i).notificationName);
            // Each reminder's requestCode keeps its PendingIntent distinct, so two reminders
            // sharing a code would replace one another.
            PendingIntent mNotificationReceiverPendingIntent = PendingIntent.getBroadcast(this2, stringList.get(i).id, mNotificationReceiverIntent1, PendingIntent.FLAG_IMMUTABLE);
            Calendar mCalendar = Calendar.getInstance();
            // Only the hour and minute of the stored time are kept and the date becomes today. For
            // example, a stored 08:30 from any day becomes today at 08:30:00.000.
            mCalendar.setTimeInMillis(Long.parseLong(String.valueOf(stringList.get(i).dateTime)));
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.HOUR_OF_DAY, mCalendar.get(Calendar.HOUR_OF_DAY));
            calendar1.set(Calendar.MINUTE, mCalendar.get(Calendar.MINUTE));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MILLISECOND, 0);


            Log.e("Millisecond_Time123", "MyID =" + System.currentTimeMillis() + "===>" + calendar1.getTimeInMillis() + "==>" + calendar1.getTime());
            // With <=, a reminder due at this exact millisecond is still scheduled.
            if (System.currentTimeMillis() <= calendar1.getTimeInMillis()) {
                Log.e("Millisecond_Time", "MyID =" + calendar1.getTime() + "==>");
                // setExactAndAllowWhileIdle exists only from API 23. Older versions fall back to
                // setExact.
                if (Build.VERSION.SDK_INT < 23) {
                    mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), mNotificationReceiverPendingIntent);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), mNotificationReceiverPendingIntent);

                }
            }
        }
        mDatabaseHandler.close();
    }

    public static void scheduleMidnightReminder(Context context) {

        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent mNotificationReceiverIntent = new Intent(context, AlarmReceiver.class);
        mNotificationReceiverIntent.putExtra("remind",111);
        // Request code 111 keeps this alarm apart from the 112 alarm below. Calling again replaces
        // the pending one instead of adding another.
        PendingIntent mNotificationReceiverPendingIntent = PendingIntent.getBroadcast(context, 111, mNotificationReceiverIntent, PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        // A lenient Calendar rolls hour 24 over to 00:00 of the next day, so this time is always
        // in the future.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        if (Build.VERSION.SDK_INT < 23) {
            Log.i("`ww", "onReceive: 22222!");
            mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mNotificationReceiverPendingIntent);
        } else if (Build.VERSION.SDK_INT >= 23) {
            Log.i("`ww", "onReceive: 33333!");
            mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mNotificationReceiverPendingIntent);
        }

    }

    public static void rescheduleAlarms(Context context) {
        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent mNotificationReceiverIntent = new Intent(context, AlarmReceiver.class);
        mNotificationReceiverIntent.putExtra("remind",112);
        PendingIntent mNotificationReceiverPendingIntent = PendingIntent.getBroadcast(context, 112, mNotificationReceiverIntent, PendingIntent.FLAG_IMMUTABLE);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 7);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // After 07:00 nothing is scheduled at all, neither for today nor for tomorrow.
        if (System.currentTimeMillis() > cal.getTimeInMillis()) {
            return;
        } else {
            if (Build.VERSION.SDK_INT < 23) {
                mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), mNotificationReceiverPendingIntent);
            } else if (Build.VERSION.SDK_INT >= 23) {
                mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), mNotificationReceiverPendingIntent);
            }
        }
    }
}
