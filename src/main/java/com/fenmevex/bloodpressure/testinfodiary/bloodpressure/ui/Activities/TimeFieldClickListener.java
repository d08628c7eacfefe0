/*
 * Opens a 12-hour TimePickerDialog when the reminder time field is tapped, starting at the time
 * the reminder dialog was opened, and routes the chosen time to TimeSetListener.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public class TimeFieldClickListener implements View.OnClickListener {
    public final ReminderTypeSelectListener parent;

    public TimeFieldClickListener(ReminderTypeSelectListener reminderTypeSelectListener) {
        parent = reminderTypeSelectListener;
    }


    @Override
    public void onClick(View view) {
        // currentTime is set once per reminder dialog, so a second tap starts the picker from that
        // time again, not from the last pick.
        parent.parent.owner.hour = parent.parent.owner.currentTime.get(Calendar.HOUR_OF_DAY);
        parent.parent.owner.minute = parent.parent.owner.currentTime.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(parent.parent.owner, new TimeSetListener(this), parent.parent.owner.hour, parent.parent.owner.minute, false);
        mTimePicker.show();
    }
}
