/*
 * Shows the temperature readings as bar charts in four tabs, with one listener per tab button
 * receiving this activity, and opens on the first tab by clicking its button at the end of
 * onCreate. Each load method re-reads all readings, keeps those matching the current calendar date
 * and passes them to showChart. showChart groups them by hour, day or month, or gives one bar per
 * reading, and averages each group's Celsius value to one decimal. The database must be open
 * before any load runs. The single no-data label is shared by all four charts.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fenmevex.bloodpressurechecker.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import app.bp.databinding.ChartsBinding;
import app.listeners.StatisticsAdLoader;
import app.listeners.StatisticsTabFourListener;
import app.listeners.StatisticsTabOneListener;
import app.listeners.StatisticsTabThreeListener;
import app.listeners.StatisticsTabTwoListener;
import model.TempEntry;
import tempdb.TemperatureDatabase;

/**
 * Bar charts of the stored readings' Celsius values for today (by hour), this month (by day),
 * this year (by month) and all readings (one bar each, oldest first).
 */
public class StatisticsActivity extends AppCompatActivity {
    public ChartsBinding binding;
    public AdView adView;
    public FrameLayout bannerAdLayout;
    public View tabOneHeader, tabTwoHeader, tabThreeHeader, tabFourHeader;
    public View tabOneContent, tabTwoContent, tabThreeContent, tabFourContent;
    public View tabOneButton, tabTwoButton, tabThreeButton, tabFourButton;
    public TextView noDataLabel;
    public TemperatureDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statistics);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Temperature");
        ((TextView) findViewById(R.id.toolbar_title_1)).setText("Statistics");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The two toolbar TextViews carry the title, so the action bar's own title is switched
        // off.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);
        bannerAdLayout = binding.bannerAdLayout;
        bannerAdLayout.post(new StatisticsAdLoader(this));
        // Opened before the first tab is clicked below, since every load reads from it through
        // readings().
        database = new TemperatureDatabase(this);
        database.open();
        noDataLabel = (TextView) findViewById(R.id.lbl_no_data);
        tabOneHeader = findViewById(R.id.statistics_img_dot_today);
        tabTwoHeader = findViewById(R.id.statistics_img_dot_month);
        tabThreeHeader = findViewById(R.id.statistics_img_dot_yearly);
        tabFourHeader = findViewById(R.id.statistics_img_dot_all);
        tabOneContent = findViewById(R.id.statistics_bar_chart_today);
        tabTwoContent = findViewById(R.id.statistics_bar_chart_month);
        tabThreeContent = findViewById(R.id.statistics_bar_chart_year);
        tabFourContent = findViewById(R.id.statistics_bar_chart_all);
        tabOneButton = findViewById(R.id.statistics_rel_today);
        tabTwoButton = findViewById(R.id.statistics_rel_monthly);
        tabThreeButton = findViewById(R.id.statistics_rel_yearly);
        tabFourButton = findViewById(R.id.statistics_rel_all);
        tabOneButton.setOnClickListener(new StatisticsTabOneListener(this));
        tabTwoButton.setOnClickListener(new StatisticsTabTwoListener(this));
        tabThreeButton.setOnClickListener(new StatisticsTabThreeListener(this));
        tabFourButton.setOnClickListener(new StatisticsTabFourListener(this));
        // Goes through the tab's listener as a real tap would, so the screen starts on the today
        // tab.
        tabOneButton.performClick();
    }

    /** Today's readings, one bar per hour. */
    public void loadTabOne() {
        Calendar now = Calendar.getInstance();
        List<TempEntry> entries = new ArrayList<>();
        for (TempEntry e : readings()) {
            // Calendar.MONTH is zero-based while TempEntry.month is compared one-based, hence the
            // +1. For example, on 5 March MONTH is 2 and only readings with month 3 and day 5 of
            // this year pass.
            if (e.year == now.get(Calendar.YEAR) && e.month == now.get(Calendar.MONTH) + 1 && e.day == now.get(Calendar.DAY_OF_MONTH)) {
                entries.add(e);
            }
        }
        // The Calendar constant only selects the grouping key in showChart; no calendar field is
        // read from it there.
        showChart((BarChart) tabOneContent, entries, Calendar.HOUR_OF_DAY);
    }

    /** This month's readings, one bar per day. */
    public void loadTabTwo() {
        Calendar now = Calendar.getInstance();
        List<TempEntry> entries = new ArrayList<>();
        for (TempEntry e : readings()) {
            if (e.year == now.get(Calendar.YEAR) && e.month == now.get(Calendar.MONTH) + 1) {
                entries.add(e);
            }
        }
        showChart((BarChart) tabTwoContent, entries, Calendar.DAY_OF_MONTH);
    }

    /** This year's readings, one bar per month. */
    public void loadTabThree() {
        Calendar now = Calendar.getInstance();
        List<TempEntry> entries = new ArrayList<>();
        for (TempEntry e : readings()) {
            if (e.year == now.get(Calendar.YEAR)) {
                entries.add(e);
            }
        }
        // Keys here are the one-based months, so a year with readings in January and March gives
        // bars at 1 and 3 only.
        showChart((BarChart) tabThreeContent, entries, Calendar.MONTH);
    }

    /** All readings, one bar each. */
    public void loadTabFour() {
        // -1 matches none of the three Calendar constants, so each reading gets its own bar at its
        // position 1, 2, 3 and so on.
        showChart((BarChart) tabFourContent, readings(), -1);
    }

    /** Stored readings, oldest first. */
    private List<TempEntry> readings() {
        // The reverse works on this copy, so the list the database returned is not reordered.
        List<TempEntry> entries = new ArrayList<>(database.getAllRecords());
        // Flips the database order; tab four relies on this for its left-to-right order.
        java.util.Collections.reverse(entries);
        return entries;
    }

    /**
     * One bar per group of readings (the average Celsius of the hour, day or month they share), or
     * per reading when field is -1. No readings: the chart is hidden and the no-data label shown.
     */
    private void showChart(BarChart chart, List<TempEntry> entries, int field) {
        // Both visibilities are set before the early return, and because the label is shared,
        // every tab switch resets it for the tab now shown.
        noDataLabel.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        chart.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
        if (entries.isEmpty()) {
            return;
        }
        // The TreeMap keeps keys ascending, so bars are added in x order. Each value holds the
        // running Celsius sum at index 0 and the reading count at index 1.
        TreeMap<Integer, float[]> groups = new TreeMap<>();
        for (int i = 0; i < entries.size(); i++) {
            TempEntry e = entries.get(i);
            int key = field == Calendar.HOUR_OF_DAY ? e.hour : field == Calendar.DAY_OF_MONTH ? e.day : field == Calendar.MONTH ? e.month : i + 1;
            float[] sum = groups.get(key);
            // The first reading with a given key creates its accumulator; later readings with the
            // same key add to it.
            if (sum == null) {
                sum = new float[2];
                groups.put(key, sum);
            }
            sum[0] += e.celsius;
            sum[1]++;
        }
        List<BarEntry> bars = new ArrayList<>();
        for (Integer key : groups.keySet()) {
            float[] sum = groups.get(key);
            // Rounds the mean to one decimal. For example, 37.2, 37.5 and 38.0 in one hour sum to
            // 112.7 over 3, giving 37.567, then 375.67, rounded to 376, so the bar is 37.6.
            bars.add(new BarEntry(key, Math.round(sum[0] / sum[1] * 10) / 10f));
        }
        BarDataSet dataSet = new BarDataSet(bars, "°C");
        dataSet.setColor(ContextCompat.getColor(this, R.color.fever_bar));
        chart.getDescription().setEnabled(false);
        // Starts the value axis at 30 °C instead of zero, so the differences between body
        // temperatures are visible.
        chart.getAxisLeft().setAxisMinimum(30f);
        chart.setData(new BarData(dataSet));
        // Forces a redraw, because the chart was already on screen when the new data was set.
        chart.invalidate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and acts like the back button; the
        // item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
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
