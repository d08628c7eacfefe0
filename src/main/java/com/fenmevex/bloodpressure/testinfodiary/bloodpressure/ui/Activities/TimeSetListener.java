/*
 * Applies the picked time to DailyReminder.reminderTime and shows it in the time field as h:mm
 * with AM or PM.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimeFieldClickListener parent;

    public TimeSetListener(TimeFieldClickListener parent) {
        this.parent = parent;
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {

        // Only hour, minute and second change; the date remains the one captured when the dialog
        // opened.
        parent.parent.parent.owner.reminderTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        parent.parent.parent.owner.reminderTime.set(Calendar.MINUTE, minuteOfHour);
        parent.parent.parent.owner.reminderTime.set(Calendar.SECOND, 0);
        // 12-hour display: hour 0 is shown as 12
        if (hourOfDay >= 12) {
            // Example: 13:07 gives HOUR 1, so "1:07 PM"; 12:30 gives HOUR 0, shown as "12:30 PM".
            // Minutes below 10 get a leading zero.
            parent.parent.parent.owner.timeField.setText(((parent.parent.parent.owner.reminderTime.get(Calendar.HOUR) == 0)?12:parent.parent.parent.owner.reminderTime.get(Calendar.HOUR)) + ":" + ((parent.parent.parent.owner.reminderTime.get(Calendar.MINUTE) >= 10) ? "" : "0") + parent.parent.parent.owner.reminderTime.get(Calendar.MINUTE) + " PM");
        } else {
            // Example: 0:05 gives HOUR 0, shown as "12:05 AM"; 9:45 gives "9:45 AM".
            parent.parent.parent.owner.timeField.setText(((parent.parent.parent.owner.reminderTime.get(Calendar.HOUR) == 0)?12:parent.parent.parent.owner.reminderTime.get(Calendar.HOUR)) + ":" + ((parent.parent.parent.owner.reminderTime.get(Calendar.MINUTE) >= 10) ? "" : "0") + parent.parent.parent.owner.reminderTime.get(Calendar.MINUTE) + " AM");
        }
    }
}
