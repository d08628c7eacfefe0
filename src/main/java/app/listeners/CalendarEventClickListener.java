/*
 * Opens the device calendar at the current moment and then closes the dialog. It builds a calendar
 * content URI with the path segment "time", followed by the current epoch milliseconds, and fires
 * it as ACTION_VIEW from the activity.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;

import java.util.Calendar;
import java.util.Objects;

public class CalendarEventClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final BodyTemperatureActivity activity;

    public CalendarEventClickListener(BodyTemperatureActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        
        Activity currentActivity;
        
        try {
            currentActivity = Objects.requireNonNull(activity);
        }

        catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            dialog.dismiss();
            return;
        }

        // To open the calendar.

        try {
            Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
            builder.appendPath("time");
            // appendId adds the millisecond value as one more path segment, so the URI ends in
            // "time/" followed by the current time in milliseconds.
            ContentUris.appendId(builder, Calendar.getInstance().getTimeInMillis());
            Intent calendarIntent = new Intent(Intent.ACTION_VIEW).setData(builder.build());
            // Any exception while starting the intent is swallowed, for example
            // ActivityNotFoundException when no app handles the URI. The dismissal below therefore
            // still runs.
            currentActivity.startActivity(calendarIntent);
        } catch (Exception e) {
        }


        dialog.dismiss();
    }
}
