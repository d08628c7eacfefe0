/*
 * Opens a date picker preset to today's date and writes the chosen date into the activity's date
 * text. Today's year, month and day are stored on the activity first, and those fields seed the
 * picker's starting values.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ReadingDatePickerClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;

    public ReadingDatePickerClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Calendar calendar = Calendar.getInstance();
        activity.selectedYear   = calendar.get(Calendar.YEAR);
        activity.selectedMonth  = calendar.get(Calendar.MONTH);
        activity.selectedDay    = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
                        // The picker's month is zero-based, hence the +1, and no part is
                        // zero-padded; e.g. day 5 with month index 2 gives "5/3/" followed by the
                        // year.
                        activity.dateText.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                }, activity.selectedYear, activity.selectedMonth, activity.selectedDay);
        datePickerDialog.show();
    }
}
