/*
 * Collects one body-temperature reading and either stores it or turns the inputs into a calendar
 * event. onCreate finds the views, opens TemperatureDatabase, seeds three BubbleSeekBars from
 * PreferenceStore and attaches click and seek listeners, each of which is constructed with this
 * activity. Because the fields are public, those listeners can reach the shared state:
 * temperatures, pulse, date and time text, and recurrenceRule. saveTemperature reads the shown
 * date and time back and inserts a TempEntry. addCalendarEntryFromInput hands an insert intent to
 * the calendar app.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.fenmevex.bloodpressurechecker.R;
import com.google.android.gms.ads.AdView;
import com.xw.repo.BubbleSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.bp.databinding.AddTempBindingBase;
import app.listeners.AddCalendarEntryClickListener;
import app.listeners.BodyTemperatureAdLoader;
import app.listeners.BodyTemperatureSaveClickListener;
import app.listeners.CelsiusSeekBarListener;
import app.listeners.ReadingDatePickerClickListener;
import app.listeners.FahrenheitSeekBarListener;
import app.listeners.OpenCalendarClickListener;
import app.listeners.PulseSeekBarListener;
import app.listeners.ReadingTimePickerClickListener;
import app.temperature.DiaryAdapter;
import model.TempEntry;
import tempdb.TemperatureDatabase;
import util.PreferenceStore;
import util.ToastUtil;

/**
 * Adds a reading: name, date and time, pulse and °C/°F seek bars kept in step, the fever status,
 * and buttons to save it, put a reminder in the calendar or open the calendar.
 */
public class BodyTemperatureActivity extends AppCompatActivity {
    public AddTempBindingBase binding;
    public AdView adView;
    public FrameLayout bannerAdLayout;
    public Animation viewPushAnimation;
    public EditText nameEditText;
    public BubbleSeekBar celsiusSeekBar, fahrenheitSeekBar, pulseSeekBar;
    /**
     * The values saved by saveTemperature are these fields, not the seek bars' own progress.
     */
    public float celsius, fahrenheit, pulse;
    public int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    public TextView dateText, timeText;
    public TextView feverStatusText;
    public RelativeLayout feverStatusLayout;
    public Dialog infoDialog;
    /**
     * When non-null, it is passed as the event's RRULE; when null, the event does not repeat.
     */
    public String recurrenceRule;
    public Context context;
    public TemperatureDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_body_temp_data);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Body");
        ((TextView) findViewById(R.id.toolbar_title_1)).setText("Temperature");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);
        bannerAdLayout = binding.bannerAdLayout;
        // Posted so the ad loader runs after layout, as on the report screens.
        bannerAdLayout.post(new BodyTemperatureAdLoader(this));
        viewPushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        database = new TemperatureDatabase(this);
        // Opened once here for the life of the screen; saveTemperature inserts through it.
        database.open();
        nameEditText = (EditText) findViewById(R.id.add_entry_et_name);
        dateText = (TextView) findViewById(R.id.add_temp_txt_date);
        timeText = (TextView) findViewById(R.id.add_temp_txt_time);
        feverStatusText = (TextView) findViewById(R.id.add_temp_txt_fever_status);
        feverStatusLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_fever_status);
        Date now = new Date();
        // The shown texts use d/M/yyyy and hh:mm aa. saveTemperature parses them with dd/MM/yyyy,
        // which still accepts a one-digit day or month.
        dateText.setText(new SimpleDateFormat("d/M/yyyy").format(now));
        timeText.setText(new SimpleDateFormat("hh:mm aa").format(now));

        // Start values: the last ones the thermometer tile stored.
        celsius = PreferenceStore.getCelsiusTemp("celsius_temp", this);
        fahrenheit = PreferenceStore.getFahrenheitTemp("fahrenheit_temp", this);
        // The int cast drops the fraction, so a stored 72.6 becomes 72.
        pulse = (int) PreferenceStore.getPulseRate("pulse_rate", this);
        pulseSeekBar = (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_pulse);
        celsiusSeekBar = (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_cel);
        fahrenheitSeekBar = (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_fah);
        // The builder sets each range and its starting value: pulse 1–250, °C 33–42, °F 91–108. 33
        // °C is 91.4 °F and 42 °C is 107.6 °F, so the two temperature bars cover about the same
        // span.
        pulseSeekBar.getConfigBuilder().min(1).max(250).progress(pulse).build();
        celsiusSeekBar.getConfigBuilder().min(33).max(42).progress(celsius).build();
        fahrenheitSeekBar.getConfigBuilder().min(91).max(108).progress(fahrenheit).build();
        pulseSeekBar.setOnProgressChangedListener(new PulseSeekBarListener(this));
        celsiusSeekBar.setOnProgressChangedListener(new CelsiusSeekBarListener(this));
        fahrenheitSeekBar.setOnProgressChangedListener(new FahrenheitSeekBarListener(this));
        // Shows the status for the starting Celsius value before any bar is moved.
        updateFeverStatus(celsius);

        findViewById(R.id.add_temp_rel_date).setOnClickListener(new ReadingDatePickerClickListener(this));
        findViewById(R.id.add_temp_rel_time).setOnClickListener(new ReadingTimePickerClickListener(this));
        findViewById(R.id.add_temp_rel_add_entry).setOnClickListener(new BodyTemperatureSaveClickListener(this));
        findViewById(R.id.add_temp_rel_cal_entry).setOnClickListener(new AddCalendarEntryClickListener(this));
        findViewById(R.id.add_temp_rel_open_cal).setOnClickListener(new OpenCalendarClickListener(this));
    }

    /** Same bands and backgrounds as the edit dialog; from 35.0 up to 36.5 the status is cleared. */
    public void updateFeverStatus(float c) {
        DiaryAdapter.applyFeverStatus(c, feverStatusText, feverStatusLayout);
    }

    /** Stores the reading on screen under the given name, at the date and time shown. */
    public void saveTemperature(String name) {
        try {
            // If the shown text does not parse, the catch below runs: nothing is inserted and no
            // toast appears.
            Date when = new SimpleDateFormat("dd/MM/yyyy hh:mm aa").parse(dateText.getText().toString().trim() + " " + timeText.getText().toString().trim());
            Calendar c = Calendar.getInstance();
            c.setTime(when);
            TempEntry entry = new TempEntry();
            // The next id is the highest row_id plus 1, or 1 for an empty table because of IFNULL;
            // for example, a maximum of 41 gives 42.
            entry.id = String.valueOf(DatabaseUtils.longForQuery(TemperatureDatabase.database, "SELECT IFNULL(MAX(row_id), 0) + 1 FROM body_temp_data", null));
            entry.name = name;
            // The stored text carries seconds and AM/PM; the seconds are always 00, since the
            // parsed time has none.
            entry.date = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(when);
            entry.celsius = celsius;
            entry.fahrenheit = fahrenheit;
            entry.pulse = pulse;
            entry.day = c.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is 0-based, so +1 gives 1–12; hour is taken on the 24-hour clock.
            entry.month = c.get(Calendar.MONTH) + 1;
            entry.year = c.get(Calendar.YEAR);
            entry.hour = c.get(Calendar.HOUR_OF_DAY);
            database.insertReading(entry);
            // Only the name is cleared after saving; the date, time and readings stay for the next
            // entry.
            nameEditText.setText("");
            ToastUtil.show(this, "Data saved successfully!");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the calendar's new-event screen at the given date and time (d/M/yyyy and H:m; now when
     * they are not set), with the description and, when "every day" is ticked, a daily rule.
     */
    public void addCalendarEntryFromInput(String date, String begin, String end, String details) {
        // 24-hour pattern with optional leading zeros, so a begin of "9:5" means 09:05.
        SimpleDateFormat format = new SimpleDateFormat("d/M/yyyy H:m");
        // Both times start as now and are kept if the parse throws.
        long beginTime = System.currentTimeMillis();
        long endTime = beginTime;
        try {
            beginTime = format.parse(date + " " + begin).getTime();
            endTime = format.parse(date + " " + end).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        intent.putExtra(CalendarContract.Events.TITLE, getResources().getString(R.string.cal_entry_desc));
        intent.putExtra(CalendarContract.Events.DESCRIPTION, details);
        // Without a rule, the calendar app creates a single event.
        if (recurrenceRule != null) {
            intent.putExtra(CalendarContract.Events.RRULE, recurrenceRule);
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as back; the super result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // adView is checked because it may never have been assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
