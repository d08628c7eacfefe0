/*
 * Opens a date picker preset to the entry's stored date and writes the picked date into the given
 * text view as day/month/year. Unlike AnimatedDatePickClickListener, it plays no animation on the
 * tapped view.
 */
package app.temperature;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;

import java.text.SimpleDateFormat;

import model.TempEntry;

public class DatePickClickListener implements View.OnClickListener {

    public final DiaryAdapter adapter;
    public final TempEntry entry;
    public final TextView dateTV;

    public DatePickClickListener (DiaryAdapter adapter, TempEntry entry, TextView dateTV) {
        this.adapter = adapter;
        this.entry = entry;
        this.dateTV = dateTV;
    }

    @Override
    public void onClick(View v) {

        adapter.selectedDay = entry.day;
        // The stored month is taken as 1-based and the picker is 0-based, so a stored 12 opens on
        // index 11.
        adapter.selectedMonth = entry.month - 1;
        // These adapter fields are shared with the other pickers, so the preset is whatever this
        // click last wrote.
        adapter.selectedYear = entry.year;

        DatePickerDialog datePickerDialog = new DatePickerDialog(adapter.context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                new SimpleDateFormat("dd/MM/yyyy");
                // Adds 1 back to the picker's 0-based month. Day 1 with index 0 gives "1/1/" and
                // then the year.
                String dateFromDatePicker = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                dateTV.setText(dateFromDatePicker);
            }
        }, adapter.selectedYear, adapter.selectedMonth, adapter.selectedDay);
        datePickerDialog.show();
    }
}
