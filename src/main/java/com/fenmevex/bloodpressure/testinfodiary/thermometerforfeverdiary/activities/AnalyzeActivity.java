/*
 * Shows averages of the stored body-temperature data: mean Celsius, mean Fahrenheit and mean
 * pulse, each as a progress bar and a number. onCreate sets up the toolbar and posts the banner
 * setup to AnalyzeAdSetupRunnable. It then opens a TemperatureDatabase and runs one SUM/COUNT
 * query through the static TemperatureDatabase.database field, dividing per column. The stat
 * panels and the data button get listeners built with this activity. openDataScreen goes through
 * AccessGate before starting AnalyzeDataActivity, and the banner follows the activity's pause,
 * resume and destroy.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.bp.databinding.AnalyzeBinding;

import app.listeners.AnalyzeAdSetupRunnable;
import app.listeners.AnalyzeCelsiusClickListener;
import app.listeners.AnalyzeFahrenheitClickListener;
import app.listeners.AnalyzePulseClickListener;
import app.listeners.AnalyzeDataButtonClickListener;

import com.google.android.gms.ads.AdView;

import tempdb.TemperatureDatabase;

import app.access.AccessGate;
import app.access.AccessCallback;

public class AnalyzeActivity extends AppCompatActivity {
    /**
     * view references
     */
    public RelativeLayout celsiusStatLayout, fahrenheitStatLayout, pulseStatLayout;
    public ProgressBar celsiusProgress, fahrenheitProgress, pulseProgress;
    public TextView celsiusText, statFahrenheitText, statPulseText, noDataLabel;
    public Button dataButton;
    public AnalyzeBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public FrameLayout bannerLayout;
    /**
     * onCreate never assigns this, so every lifecycle method null-checks it.
     */
    public AdView adView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_analyze);
        // Init toolbar
        final Toolbar toolbarActionbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        final TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        final TextView toolbarTitle_1 = (TextView) findViewById(R.id.toolbar_title_1);
        toolbarTitle.setText("Data");
        toolbarTitle_1.setText("Analyzer");
        setSupportActionBar(toolbarActionbar);
        // Handle toolbar title
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);
        bannerLayout = (FrameLayout) findViewById(R.id.banner_ad_layout);
        // Runs later on the UI thread, after onCreate returns; the runnable is handed this
        // activity.
        bannerLayout.post(new AnalyzeAdSetupRunnable(this));
        final Animation clickAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        TemperatureDatabase temperatureDb = new TemperatureDatabase(this);
        // Opened before the static helper below is used to get a readable database.
        temperatureDb.open();
        noDataLabel = (TextView) findViewById(R.id.lbl_no_data);
        noDataLabel.setVisibility(View.GONE);
        celsiusStatLayout = (RelativeLayout) findViewById(R.id.analyze_rel_stat_celsius);
        fahrenheitStatLayout = (RelativeLayout) findViewById(R.id.analyze_rel_stat_fahrenheit);
        pulseStatLayout = (RelativeLayout) findViewById(R.id.analyze_rel_stat_pulse);
        celsiusProgress = (ProgressBar) findViewById(R.id.stat_celsius_progress);
        fahrenheitProgress = (ProgressBar) findViewById(R.id.stat_fahrenheit_progress);
        pulseProgress = (ProgressBar) findViewById(R.id.stat_pulse_progress);
        celsiusText = (TextView) findViewById(R.id.txt_stat_celsius_text);
        statFahrenheitText = (TextView) findViewById(R.id.txt_stat_fahrenheit_text);
        statPulseText = (TextView) findViewById(R.id.txt_stat_pulse_text);
        dataButton = (Button) findViewById(R.id.analyze_btn_data);
        // The readable database goes into a static field shared through TemperatureDatabase, not
        // into temperatureDb.
        TemperatureDatabase.database = TemperatureDatabase.helper.getReadableDatabase();
        float[] data = new float[3];

        // COUNT(column) counts only non-null values, so each average divides by the rows that hold
        // that column: Celsius readings 36.6 and 37.0 give 73.6 / 2 = 36.8.
        Cursor cursor = TemperatureDatabase.database.rawQuery("SELECT SUM(celsius), SUM(fahrenheit), SUM(pulse), COUNT(celsius), COUNT(fahrenheit), COUNT(pulse) FROM body_temp_data", null);
        try {
            cursor.moveToFirst();
            // Float division needs no exception handling: an empty table gives 0/0, i.e. NaN, which
            // shows the no-data label below; the catch only covers cursor errors.
            data[0] = (cursor.getFloat(0) / cursor.getFloat(3));
            data[1] = (cursor.getFloat(1) / cursor.getFloat(4));
            data[2] = (cursor.getFloat(2) / cursor.getFloat(5));
        } catch (final Exception ex) {
        }
        // Reached whether or not the reads above threw, since their exception is caught.
        cursor.close();

        // NaN averages (no readings) cast to 0 for the progress bars and show the no-data label.
        final float result[] = data;
        // Only the Celsius average decides whether the no-data label shows.
        noDataLabel.setVisibility(Float.isNaN(result[0]) ? View.VISIBLE : View.GONE);
        try {
            // The progress bar takes the truncated integer, e.g. 36.8 becomes 36.
            celsiusProgress.setProgress((int) result[0]);
            // Rounds to one decimal: 36.84 × 10 = 368.4, which rounds to 368, then 36.8.
            float roundedCelsius = Math.round(result[0] * 10.0f) / 10.0f;
            celsiusText.setText(String.valueOf(roundedCelsius));
            fahrenheitProgress.setProgress((int) result[1]);
            float roundedFahrenheit = Math.round(result[1] * 10.0f) / 10.0f;
            statFahrenheitText.setText(String.valueOf(roundedFahrenheit));
            pulseProgress.setProgress((int) result[2]);
            // Pulse is shown as a truncated integer, e.g. an average of 72.6 shows 72.
            statPulseText.setText(String.valueOf((int) result[2]));
        } catch (final Exception ex) {
        }

        // Each panel's listener is built with this activity for its click handling.
        celsiusStatLayout.setOnClickListener(new AnalyzeCelsiusClickListener(this));

        fahrenheitStatLayout.setOnClickListener(new AnalyzeFahrenheitClickListener(this));

        pulseStatLayout.setOnClickListener(new AnalyzePulseClickListener(this));

        dataButton.setOnClickListener(new AnalyzeDataButtonClickListener(this));
    }

    /**
     * Public entry to the detail list; both the success and the failure callback start
     * AnalyzeDataActivity.
     */
    public void openDataScreen() {
        // The detail list opens after the gate, whether its ad showed or not.
        AccessGate.getInstance(this).proceed(this, new AccessCallback() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(AnalyzeActivity.this, AnalyzeDataActivity.class));
            }

            @Override
            public void onFailure() {
                startActivity(new Intent(AnalyzeActivity.this, AnalyzeDataActivity.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar's up arrow takes the same path as the system back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The back press goes to the dispatcher first, then the screen closes.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before the superclass pause, and onResume resumes it after the
     * superclass resume.
     */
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
