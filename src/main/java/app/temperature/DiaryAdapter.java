/*
 * Shows temperature diary entries in RecyclerView rows: name, celsius, fahrenheit, pulse, day,
 * month name, year and time, plus a fever-status label and background chosen from the celsius
 * reading. Each row's edit and delete buttons get listeners that hold this adapter and the row's
 * position. saveEntry builds a TempEntry from the adapter's pulse, celsius and fahrenheit fields
 * and the dialog's name, date and time. It writes that entry through the database opened in the
 * constructor, then restartActivity replaces the diary screen. applyFeverStatus applies the same
 * temperature bands to any label and layout pair.
 */
package app.temperature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.MyDiaryActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import tempdb.TemperatureDatabase;
import model.TempEntry;
import units.TemperatureConverter;
import util.TemperatureConstants;
import util.ToastUtil;

// Adapter for the temperature diary rows.
public class DiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Seek-bar ranges of the edit dialog; pulse, celsius and fahrenheit hold its current values,
     * which saveEntry stores.
     */
    public float pulseMax;
    public float pulseMin;
    public float celMin;
    public float celMax;
    public float fahMin;
    public float fahMax;
    /**
     * Must be an Activity, because restartActivity casts it to one; it is also used for resources,
     * inflation, toasts and the database.
     */
    public Context context;
    /**
     * Opened once in the constructor; saveEntry writes through it, and nothing in this class
     * closes it.
     */
    public TemperatureDatabase diaryStore;
    /**
     * The caller's list itself, not a copy: getItemCount and onBindViewHolder read it directly.
     */
    public List<TempEntry> entries;
    public int pulseIndex;
    public float pulse;
    public int celsiusIndex;
    public int fahrenheitIndex;
    public String note;
    public float celsius;
    public float fahrenheit;
    public String selectedRowId, selectedTime, selectedFeverStatus;
    public String currentDateTime = "";
    public int selectedDay, selectedMonth, selectedYear, selectedHour, selectedMinute;
    public float timeOffset;
    public float unitScale;
    public Animation pushAnimation;
    public int selectedPosition;
    public int unusedU;
    public int unusedV;
    public int unusedW;
    public int unusedX;

    // Initialize the diarystorage and the animation
    public DiaryAdapter(List<TempEntry> list, Context context) {
        // saveEntry stores pulse, celsius and fahrenheit as the dialog's seek bars left them.
        pulse = 72;
        celsiusIndex = 0;
        note = "";
        celsius = 37.0f;
        timeOffset = 0;
        unitScale = 1.0f;
        fahrenheitIndex = 0;
        pulseMax = 250;
        pulseMin = 1;
        celMin = 33;
        celMax = 42;
        fahMin = 91.0f;
        fahMax = 108.0f;
        pulseIndex = 0;
        this.entries = list;
        this.context = context;
        this.pushAnimation = AnimationUtils.loadAnimation(this.context, R.anim.view_push);
        // open() runs here, so the store is ready before any saveEntry call reaches updateRecord.
        this.diaryStore = new TemperatureDatabase(this.context);
        this.diaryStore.open();
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws NullPointerException here.
        return this.entries.size();
    }

    @Override
    public int getItemViewType(int index) {
        // A single row layout serves every entry, which is why onCreateViewHolder ignores
        // viewType.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rowHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates DiaryRowHolder instances.
        DiaryRowHolder diaryRowHolder = (DiaryRowHolder) rowHolder;
        final TempEntry entry = this.entries.get(position);
        // Every shown string is trimmed, so any null one among name, values, date, month name or
        // time throws NullPointerException and the row fails to bind.
        String name = entry.name.trim();
        String celsius = entry.celsiusValue.trim();
        // celsiusValue must be numeric text such as "37.8", or parseFloat throws
        // NumberFormatException; the number only picks the band, while the label shows the trimmed
        // text.
        float celsiusFloat = Float.parseFloat(celsius);
        String fahrenheit = entry.fahrenheitValue.trim();
        String pulse = entry.pulseValue.trim();
        String dateInput = entry.date.trim();
        String dayInput = String.valueOf(entry.day).trim();
        String monthInput = String.valueOf(entry.month).trim();
        String year = String.valueOf(entry.year).trim();
        String monthName = entry.monthName.trim();
        String time = entry.onlyTime.trim();

        diaryRowHolder.nameText.setText(name);
        diaryRowHolder.celsiusText.setText(  celsius +  context.getResources().getString(R.string.lbl_deg_celsius));
        diaryRowHolder.fahrenheitText.setText(fahrenheit + context.getResources().getString(R.string.lbl_deg_fahrenheit));
        diaryRowHolder.pulseText.setText(pulse);
        diaryRowHolder.dayText.setText(dayInput);
        // The month name gets a trailing comma, so a row reads like 5, "March,", 2024.
        diaryRowHolder.monthText.setText(monthName + ",");
        diaryRowHolder.yearText.setText(year);
        diaryRowHolder.timeText.setText(time);

        // Bands are 36.5 to 37.5 Normal, above 37.5 up to 38.3 Fever, above 38.3 High Fever, and
        // below 35.0 Hypothermia. A reading from 35.0 up to 36.5 matches no band and clears the
        // status text and background.
        if (celsiusFloat >= 36.5F && celsiusFloat <= 37.5) {
            int statusValue = TemperatureConstants.flag;
            diaryRowHolder.feverStatusText.setText("Normal");
            diaryRowHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_normal_bg);

        } else if (celsiusFloat > 37.5F && celsiusFloat <= 38.3) {
            int statusValue = TemperatureConstants.flag;
            diaryRowHolder.feverStatusText.setText("Fever");
            diaryRowHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_fever_bg);

        } else if (celsiusFloat > 38.3F) {
            int statusValue = TemperatureConstants.flag;
            diaryRowHolder.feverStatusText.setText("High Fever");
            diaryRowHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_high_fever_bg);

        } else if (celsiusFloat < 35.0F) {
            int statusValue = TemperatureConstants.flag;
            diaryRowHolder.feverStatusText.setText("Hypothermia");
            diaryRowHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_hypothermia_bg);

        } else {
            // Both views are cleared because holders are recycled; otherwise a row in the gap
            // would keep the previous entry's label and background.
            diaryRowHolder.feverStatusText.setText("");
            diaryRowHolder.feverStatusLayout.setBackgroundResource(0);
        }

        // Every bind attaches new listeners with the position at bind time, replacing those from
        // the row's previous entry.
        diaryRowHolder.editButton.setOnClickListener(new EditEntryClickListener(this, position));
        diaryRowHolder.deleteButton.setOnClickListener(new DeleteConfirmClickListener(this, position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the layout params resolve against it.
        return new DiaryRowHolder(LayoutInflater.from(this.context).inflate(R.layout.row_temp_diary, parent, false));
    }

    /**
     * Finds the row's views once when the row is inflated, so each bind only sets text and
     * backgrounds.
     */
    public static class DiaryRowHolder extends RecyclerView.ViewHolder {
        public TextView celsiusText;
        public TextView dayText;
        public TextView feverStatusText;
        public TextView fahrenheitText;
        public TextView monthText;
        public TextView nameText;
        public RelativeLayout deleteButton;
        public RelativeLayout editButton;
        public RelativeLayout feverStatusLayout;
        public TextView pulseText;
        public TextView timeText;
        public TextView yearText;

        public DiaryRowHolder(View rowView) {
            super(rowView);
            this.nameText = rowView.findViewById(R.id.diary_row_txt_name);
            this.celsiusText = rowView.findViewById(R.id.diary_row_txt_celsius);
            this.fahrenheitText = rowView.findViewById(R.id.diary_row_txt_fahrenheit);
            this.pulseText = rowView.findViewById(R.id.diary_row_txt_pulse);
            this.dayText = rowView.findViewById(R.id.diary_row_txt_day);
            this.monthText = rowView.findViewById(R.id.diary_row_txt_month);
            this.yearText = rowView.findViewById(R.id.diary_row_txt_year);
            this.timeText = rowView.findViewById(R.id.diary_row_txt_time);
            this.editButton = rowView.findViewById(R.id.diary_row_rel_edit);
            this.deleteButton = rowView.findViewById(R.id.diary_row_rel_delete);
            this.feverStatusLayout = rowView.findViewById(R.id.diary_row_rel_fever_status);
            this.feverStatusText = rowView.findViewById(R.id.diary_row_txt_fever_status);
        }
    }

    /**
     * Overwrites record rowId with the name, the seek-bar values and the
     * parsed date and time, then relaunches the diary screen. Any exception is printed, and the
     * rest is skipped, including the relaunch; a toast says the data was not updated.
     */
    public void saveEntry(String rowId, EditText nameInput, TextView dateInput, TextView timeInput) {
        try {
            String name = nameInput.getText().toString().trim();

            final Calendar c = Calendar.getInstance();
            Date mDate = new Date();
            c.setTime(mDate);

            // The values the dialog's seek bars left in this adapter.
            String celsius = TemperatureConverter.formatValue(this.celsius);
            // Both temperatures are stored twice: as floats and as text formatted by
            // TemperatureConverter.
            String fahrenheit = TemperatureConverter.formatValue(this.fahrenheit);
            // The int cast truncates, so a pulse of 72.9 is stored as text "72" while entry.pulse
            // keeps 72.9.
            String pulse = String.valueOf((int) this.pulse);

            String date = dateInput.getText().toString().trim();
            String time = timeInput.getText().toString().trim();
            String fullDateTime = date + " " + time;
            SimpleDateFormat sdDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat sdDayFormat = new SimpleDateFormat("dd");
            SimpleDateFormat sdMonthFormat = new SimpleDateFormat("MM");
            SimpleDateFormat sdYearFormat = new SimpleDateFormat("yyyy");

            SimpleDateFormat sdTimeFormat = new SimpleDateFormat("hh:mm:ss aa");
            SimpleDateFormat sdTimePeriodFormat = new SimpleDateFormat("HH");

            SimpleDateFormat sdFullDateFormat = new SimpleDateFormat("dd/MM/yyy hh:mm aa");
            // The dialog text must fit "dd/MM/yyy hh:mm aa", with AM/PM matched against the
            // default locale's markers; a ParseException here goes to the outer catch, so nothing
            // is saved.
            Date parsedFullDate = sdFullDateFormat.parse(fullDateTime);

            // Reformatted with seconds, so "05/03/2024 09:15 PM" becomes "05/03/2024 09:15:00 PM".
            String formattedFullDate = sdDateFormat.format(parsedFullDate) + " " + sdTimeFormat.format(parsedFullDate);

            // Day, month and year are read back from the parsed date, giving 5, 3 and 2024 for
            // that example.
            int dayInput = Integer.parseInt(sdDayFormat.format(parsedFullDate));
            int monthInput = Integer.parseInt(sdMonthFormat.format(parsedFullDate));
            int yearInput = Integer.parseInt(sdYearFormat.format(parsedFullDate));

            // HH is the 24-hour clock, so 9 PM stores hour 21.
            int timePeriodInput = Integer.parseInt(sdTimePeriodFormat.format(parsedFullDate));

            // A new entry, so any field not set below keeps TempEntry's initial value when it is
            // handed to updateRecord.
            TempEntry entry = new TempEntry();
            entry.id = rowId;
            // A null rowId throws here and ends in the "Data not updated!" toast.
            Log.e("Row ID:", rowId.trim());
            entry.name = name.trim();
            entry.date = formattedFullDate.trim();
            entry.celsius = this.celsius;
            entry.fahrenheit = this.fahrenheit;
            entry.pulse = this.pulse;
            entry.celsiusValue = celsius;
            entry.fahrenheitValue = fahrenheit;
            entry.pulseValue = pulse;

            entry.day = dayInput;
            entry.month = monthInput;
            entry.year = yearInput;
            entry.hour = timePeriodInput;

            float celsiusFloat = Float.parseFloat(celsius);
            if (celsiusFloat >= 36.5F && celsiusFloat <= 37.5) {
                int statusValue = TemperatureConstants.flag;
            } else if (celsiusFloat > 37.5F && celsiusFloat <= 38.3) {
                int statusValue = TemperatureConstants.flag;
            } else if (celsiusFloat > 38.3F) {
                int statusValue = TemperatureConstants.flag;
            } else if (celsiusFloat < 35.0F) {
                int statusValue = TemperatureConstants.flag;
            }

            try {

                // Same text as parsed above, as in "05/03/2024 09:15 PM". entry.date keeps the
                // combined text set above, which updateRecord stores.
                SimpleDateFormat sdInputDateTime = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                Date dateTime = sdInputDateTime.parse(date + " " + time);

                SimpleDateFormat sdDBText = new SimpleDateFormat("dd/MM/yyyy");

                // Splits the same instant into onlyDate "05/03/2024" and onlyTime "09:15:00 PM".
                entry.onlyDate = sdDBText.format(dateTime).trim();
                SimpleDateFormat sdTimeText = new SimpleDateFormat("hh:mm:ss a");

                entry.onlyTime = sdTimeText.format(dateTime).trim();

            } catch (ParseException e) {
                // A failure here is only printed: onlyDate and onlyTime keep their initial values
                // and the update still runs.
                e.printStackTrace();
            }

            // rowId must be integer text; a NumberFormatException goes to the outer catch before
            // the name is cleared or success is shown.
            this.diaryStore.updateRecord(Integer.parseInt(rowId), entry);
            // The name field is cleared only after updateRecord returns.
            nameInput.setText("");

            ToastUtil.show(this.context, "Data updated successfully!");
            restartActivity();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this.context, "Data not updated!");
        }
    }

    public void restartActivity() {
        // currentActivity is a static reference held by MyDiaryActivity; finishing it first keeps
        // a second diary screen from stacking on the old one.
        if (MyDiaryActivity.currentActivity != null) {
            MyDiaryActivity.currentActivity.finish();
        }
        // The Activity cast on the next line throws ClassCastException for any other context, and
        // does so after the new screen has already been started.
        this.context.startActivity(new Intent(this.context, MyDiaryActivity.class));
        ((Activity) this.context).overridePendingTransition(0, 0);
    }

    /**
     * Uses the same bands as onBindViewHolder but with the rel_ backgrounds. A value from 35.0 up
     * to 36.5 clears both views.
     */
    public static void applyFeverStatus(final float celsius, TextView feverStatusText, RelativeLayout feverStatusLayout) {

        // Same thresholds as onBindViewHolder, so both show the same label for a reading; 34.9,
        // for example, gives Hypothermia.
        if (celsius >= 36.5F && celsius <= 37.5) {
            int statusValue = TemperatureConstants.flag;
            feverStatusText.setText("Normal");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_normal_bg);
        } else if (celsius > 37.5F && celsius <= 38.3) {
            int statusValue = TemperatureConstants.flag;
            feverStatusText.setText("Fever");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_fever_bg);
        } else if (celsius > 38.3F) {
            int statusValue = TemperatureConstants.flag;
            feverStatusText.setText("High Fever");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_high_fever_bg);
        } else if (celsius < 35.0F) {
            int statusValue = TemperatureConstants.flag;
            feverStatusText.setText("Hypothermia");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_hypothermia_bg);
        } else {
            feverStatusText.setText("");
            feverStatusLayout.setBackgroundResource(0);
        }
    }
}
