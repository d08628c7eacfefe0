/*
 * Opens a time picker in 12-hour mode, preset to the current clock time. The picked time is
 * written into the given text view as hh:mm with an AM/PM marker. The preset hour and minute are
 * stored on DiaryAdapter and then read back from there.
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

/**
 * Same as TimePickClickListener, but first plays the adapter's animation on the tapped view.
 */
public class AnimatedTimePickClickListener implements View.OnClickListener {

    public final DiaryAdapter adapter;
    public final TextView timeTV;

    public AnimatedTimePickClickListener(DiaryAdapter adapter, TextView timeTV) {
        this.adapter = adapter;
        this.timeTV = timeTV;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(adapter.pushAnimation);

        Calendar calendar = Calendar.getInstance();
        // The picker starts at the current time, not the entry's stored time. The hour is read on
        // the 24-hour scale that TimePickerDialog expects.
        adapter.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        adapter.selectedMinute = calendar.get(Calendar.MINUTE);

        // The final false argument, after the preset hour and minute, puts the picker in 12-hour
        // mode.
        TimePickerDialog timePickerDialog = new TimePickerDialog(adapter.context, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                try {
                    // Joins hour and minute as text so the 24-hour HH:mm parser can turn them into
                    // a Date. For example, 14 and 30 give "14:30".
                    String timeFromTimePicker = selectedHour + ":" + selectedMinute;
                    SimpleDateFormat fmt1 = new SimpleDateFormat("HH:mm");
                    Date date1 = fmt1.parse(timeFromTimePicker);

                    // hh is the 12-hour clock, so "14:30" is shown as "02:30 PM" in an English
                    // locale, and hour 0 becomes 12.
                    SimpleDateFormat fmt2 = new SimpleDateFormat("hh:mm aa");
                    String timeFormat = fmt2.format(date1);

                    timeTV.setText(timeFormat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, adapter.selectedHour, adapter.selectedMinute, false);
        timePickerDialog.show();
    }
}
