/*
 * Opens a themed time picker starting at the current hour and minute and writes the chosen time
 * into the given TextView. The current time is stored on the activity first. It is then used as
 * the dialog's initial selection.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.util.Calendar;

public class TimePickerClickListener implements View.OnClickListener {

    public final TextView view;
    public final BodyTemperatureActivity activity;

    public TimePickerClickListener(BodyTemperatureActivity activity, TextView view){

        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        TimePickerDialog activityTimePickerDialog;
        final Calendar calendarInstance = Calendar.getInstance();
        this.activity.selectedHour = calendarInstance.get(Calendar.HOUR_OF_DAY);
        this.activity.selectedMinute = calendarInstance.get(Calendar.MINUTE);

        // The final false requests a 12-hour dial, but onTimeSet still receives hourOfDay in the
        // range 0 to 23.
        activityTimePickerDialog = new TimePickerDialog(activity,
                R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view,
                                  int hourOfDay, int minutes) {

                TextView leftTimeTextView;
                leftTimeTextView = TimePickerClickListener.this.view;
                // Neither part is zero-padded, so hour 14 and minute 5 give "14:5".
                leftTimeTextView.setText(hourOfDay + ":" + minutes);
            }
        },  this.activity.selectedHour, this.activity.selectedMinute, false);

        activityTimePickerDialog.show();
    }
}
