/*
 * Closes the calendar-entry dialog by reading the activity's infoDialog field when clicked, so it
 * closes whichever dialog was stored there most recently.
 */
package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;

public class CalendarEntryCancelListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;

    public CalendarEntryCancelListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.infoDialog.dismiss();
    }
}
