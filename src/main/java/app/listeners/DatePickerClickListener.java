/*
 * Opens a themed date picker seeded with today's date and writes the chosen date into the given
 * TextView. Today's year, month and day are stored on the activity first. They are then passed in
 * as the dialog's initial selection.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;
    public final TextView view;

    public DatePickerClickListener(BodyTemperatureActivity activity, TextView view){
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final Calendar calendarInstance = Calendar.getInstance();
        // MONTH is zero-based.
        this.activity.selectedYear = calendarInstance.get(Calendar.YEAR);
        this.activity.selectedMonth = calendarInstance.get(Calendar.MONTH);
        this.activity.selectedDay = calendarInstance.get(Calendar.DAY_OF_MONTH);
        // The callback only writes to the captured view. The activity's selected fields keep
        // today's values, not the date the user picks.
        DatePickerDialog activityDatePickerDialog = new DatePickerDialog(
                this.activity, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view1, int year, int month, int dayOfMonth) {
                TextView leftCurrentValue;

                leftCurrentValue = view;
                // The picker's month is zero-based, hence the +1. There is no zero padding, so day
                // 5 with month index 0 becomes "5/1/" followed by the year.
                String dateText = dayOfMonth + "/" + (month + 1) + "/" + year;
                leftCurrentValue.setText(dateText);

            }

        }, this.activity.selectedYear, this.activity.selectedMonth, this.activity.selectedDay);

        activityDatePickerDialog.show();
    }
}
