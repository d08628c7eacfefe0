/*
 * Opens a time picker preset to the current hour and minute, and writes the chosen time into the
 * activity's time text in 12-hour form. The current time is stored on the activity first and seeds
 * the dialog. The final false argument shows the picker in 12-hour mode.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ReadingTimePickerClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;

    public ReadingTimePickerClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Calendar calendar = Calendar.getInstance();
        activity.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        activity.selectedMinute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The text is made by parsing an "H:m" string and reformatting it; e.g. hour 14
                // and minute 5 give "14:5", which becomes 02:05 PM in an English locale. If
                // parsing fails, the stack trace is printed and the text is left unchanged.
                try {
                    // The picker reports a 24-hour value; show it in 12-hour form.
                    activity.timeText.setText(new SimpleDateFormat("hh:mm aa").format(new SimpleDateFormat("HH:mm").parse(hourOfDay + ":" + minute)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, activity.selectedHour, activity.selectedMinute, false);
        timePickerDialog.show();
    }
}
