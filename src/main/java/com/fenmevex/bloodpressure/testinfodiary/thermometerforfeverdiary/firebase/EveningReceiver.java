/*
 * Handles the evening alarm. It posts a notification that opens StartActivity, then sets the next
 * exact alarm one calendar day after the trigger time carried in the intent. This continues, one
 * day at a time, the chain that EveningNotifyService starts. The fields keep the context and
 * values from the most recent onReceive, and showNotification reads them.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.firebase;

import androidx.core.app.NotificationCompat;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StartActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EveningReceiver extends BroadcastReceiver {
    /**
     * Assigned at the start of onReceive; showNotification reads it, so it can only be called
     * after onReceive has set it.
     */
    public Context context;
    public String channelId;
    public String appName = "";
    public String notificationMessage = "";
    /**
     * Ends up holding the trigger time plus one day, which is the value stored in the rescheduled
     * intent.
     */
    public long trigger_time = 0;

    @Override
    public void onReceive(Context context1, Intent intent) {
        Log.e("Evening Receiver:","Evening Receiver called!");
        context = context1;
        appName = context.getResources().getString(R.string.app_name);
        notificationMessage = "Click here to record, track and analyze your body temperature and pulse.";
        // Kept in its own try block so that a failure while building or posting the notification
        // does not stop the alarm from being set again below.
        try {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            showNotification(notificationMessage, icon);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Notification:","Exception in Notification!");
        }
        // Without the extra, the current time is used, so the next alarm lands a day from now.
        long trigger_time = intent.getLongExtra("evening_trigger_time", System.currentTimeMillis());
        this.trigger_time = trigger_time;
        // Logs the received time in day-month-year hours:minutes format, both before and after the
        // day is added.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(trigger_time);
        Log.e("Evening Trigger Time 1:", String.valueOf(sdf.format(cal.getTime())));
        // Adds one calendar day, so the reminder stays at 20:00 across a DST change.
        cal.add(Calendar.DATE, 1);
        // Example: a received 20:00 on one day becomes 20:00 on the next day, and that value goes
        // into both the second log and this.trigger_time.
        trigger_time = cal.getTimeInMillis();
        this.trigger_time = trigger_time;
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(trigger_time);
        Log.e("Evening Trigger Time 2:", String.valueOf(sdf1.format(cal1.getTime())));
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (Calendar.getInstance().after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }
        // Reschedule one day after the previous trigger time
        Intent eveningIntent = new Intent(context, EveningReceiver.class);
        // Carrying the new time in the extra lets the next onReceive add another day to it, so the
        // chain moves forward one day per alarm.
        eveningIntent.putExtra("evening_trigger_time", this.trigger_time);
        // Uses the same request code 5678 and target as EveningNotifyService, so this
        // PendingIntent matches the service's, and the cancel call there removes an alarm set
        // here.
        PendingIntent evening_pending_intent = PendingIntent.getBroadcast(context, 5678, eveningIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm_manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarm_manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.trigger_time, evening_pending_intent);
        } else {
            alarm_manager.setExact(AlarmManager.RTC_WAKEUP, this.trigger_time, evening_pending_intent);
        }
        Log.e("Evening Alarm:","Evening alarm start from receiver...");
    }

    /**
     * Builds and posts the reminder. It relies on context and appName, which onReceive sets first.
     */
    public final void showNotification(String notifyMsg, Bitmap bitmap1) {
        channelId = "FCM Channel";
        Intent intent1;
        PendingIntent contentIntent = null;
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        // Notification channels exist from API 26. Creating a channel with an id that already
        // exists does not add a second one; MorningReceiver uses the same "FCM Channel" id, so
        // both reminders share one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Product", importance);
            notificationChannel.setDescription("Notifications regarding our app");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId(channelId);
        }
        // Tapping the notification opens StartActivity; FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // instance forward and closes the activities above it.
        intent1 = new Intent(context, StartActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        contentIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        // From API 21 the dedicated status-bar icon is used; earlier versions use the launcher
        // icon.
        int icon_id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_state_notify : R.mipmap.ic_launcher;
        mBuilder.setLargeIcon(bitmap1);
        mBuilder.setSmallIcon(icon_id);
        mBuilder.setContentTitle(appName);
        mBuilder.setContentText(notifyMsg);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(notifyMsg);
        mBuilder.setStyle(bigText);
        // Auto-cancel removes the notification once it is tapped.
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(alarmSound);
        mBuilder.setContentIntent(contentIntent);
        NotificationManager notificationManager1 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notification_id = 1000;
        // Math.random() * 1000, truncated, gives an id from 0 to 999, so reminders usually appear
        // as separate notifications; two that draw the same id replace each other.
        notification_id = (int) (Math.random() * notification_id + 0);
        notificationManager1.notify(notification_id, mBuilder.build());
    }

}
