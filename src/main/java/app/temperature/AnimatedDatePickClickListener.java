/*
 * Opens a date picker preset to the entry's stored date and writes the picked date into the given
 * text view as day/month/year. The preset passes through fields on DiaryAdapter, which the other
 * date and time listeners also write.
 */
package app.temperature;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;

import java.text.SimpleDateFormat;

import model.TempEntry;

/**
 * Same as DatePickClickListener, but first plays the adapter's animation on the tapped view.
 */
public class AnimatedDatePickClickListener implements View.OnClickListener {

    public final DiaryAdapter adapter;
    public final TempEntry entry;
    public final TextView dateTV;

    public AnimatedDatePickClickListener(DiaryAdapter adapter, TempEntry entry, TextView dateTV) {
        this.adapter = adapter;
        this.entry = entry;
        this.dateTV = dateTV;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(adapter.pushAnimation);

        adapter.selectedDay = entry.day;
        // The stored month is treated as 1-based and DatePickerDialog expects 0-based months, so a
        // stored 3 opens the picker on index 2.
        adapter.selectedMonth = entry.month - 1;
        adapter.selectedYear = entry.year;

        DatePickerDialog datePickerDialog = new DatePickerDialog(adapter.context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                new SimpleDateFormat("dd/MM/yyyy");
                // The picker reports a 0-based month, so 1 is added back. Day 7 with month index 2
                // shows "7/3/" followed by the year, with no zero padding.
                String dateFromDatePicker = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                dateTV.setText(dateFromDatePicker);
            }
        }, adapter.selectedYear, adapter.selectedMonth, adapter.selectedDay);
        datePickerDialog.show();
    }
}
