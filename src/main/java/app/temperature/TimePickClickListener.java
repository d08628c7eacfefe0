/*
 * Opens a time picker in 12-hour mode, preset to the current clock time. The picked time is
 * written into the given text view as hh:mm with an AM/PM marker. Unlike
 * AnimatedTimePickClickListener, it plays no animation on the tapped view.
 */
package app.temperature;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fenmevex.bloodpressurechecker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickClickListener implements View.OnClickListener {

    public final DiaryAdapter adapter;
    public final TextView timeTV;

    public TimePickClickListener(DiaryAdapter adapter, TextView timeTV) {
        this.adapter = adapter;
        this.timeTV = timeTV;
    }

    @Override
    public void onClick(View v) {

        Calendar calendar = Calendar.getInstance();
        // The preset is the current time, not the entry's stored time. The hour is read on the
        // 24-hour scale the picker takes, then stored on the adapter and read back as the preset.
        adapter.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        adapter.selectedMinute = calendar.get(Calendar.MINUTE);

        // The false argument after the preset hour and minute selects 12-hour mode for the picker.
        TimePickerDialog timePickerDialog = new TimePickerDialog(adapter.context, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                try {
                    // The 24-hour hour and the minute are joined and parsed as HH:mm. For example,
                    // 0 and 15 give "0:15", which is read as 00:15.
                    String timeFromTimePicker = selectedHour + ":" + selectedMinute;
                    SimpleDateFormat fmt1 = new SimpleDateFormat("HH:mm");
                    Date date1 = fmt1.parse(timeFromTimePicker);

                    // Reformats on the 12-hour clock, so 00:15 becomes "12:15 AM" and 14:30
                    // becomes "02:30 PM" in an English locale.
                    SimpleDateFormat fmt2 = new SimpleDateFormat("hh:mm aa");
                    String timeFormat = fmt2.format(date1);

                    timeTV.setText(timeFormat);

                } catch (Exception e) {
                    // A failure is only printed, and the text view keeps its previous time.
                    e.printStackTrace();
                }
            }
        }, adapter.selectedHour, adapter.selectedMinute, false);
        timePickerDialog.show();
    }
}
