/*
 * Shows an indoor temperature reading computed from the Celsius value in the celsius field, with
 * an adaptive banner ad. onCreate reads the unit choice and calibration offset from one
 * SharedPreferences file and shows an info dialog on first launch. It also registers a
 * BatteryReceiver, built with this activity, for battery and connectivity broadcasts; onPause
 * unregisters it and onResume registers it again. updateTemperature turns celsius into
 * calibratedTemp and calls updateViews, which writes the value in Celsius or Fahrenheit with a dot
 * as decimal separator. The menu opens the info, calibration and unit dialogs, whose listeners
 * receive this activity and, where needed, its pickers.
 */
package com.fenmevex.bloodpressure.testinfodiary.roomthermometerthermo;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.DecimalSeparatorCheck;
import androidx.databinding.DataBindingUtil;

import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.bp.databinding.ThermoBindingBase;

import display.ReadingText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.helpers.DisplayMetricsHelper;

import thermometer.BatteryReceiver;
import thermometer.SettingsSaveListener;
import thermometer.SettingsCancelListener;
import thermometer.CalibrationSetListener;
import thermometer.CalibrationResetListener;
import thermometer.CalibrationCancelListener;

import units.UnitLabels;

import java.util.Locale;

public class ThermometerActivity extends AppCompatActivity {

    /**
     * Offset added in updateTemperature when the preferences hold no CALIBRATION_VALUE: 3.4 on API
     * levels above 22, otherwise 1.3.
     */
    public final static float DEFAULT_CALIBRATION = Build.VERSION.SDK_INT > 22 ? 3.4f : 1.3f;

    public RelativeLayout thermoLayout;

    public ReadingText display;
    /**
     * temperature in Celsius
     */
    public float celsius;

    /**
     * Corrected reading in Celsius, written by updateTemperature; updateViews and the calibration
     * dialog convert it to Fahrenheit when isCelsius is false.
     */
    public float calibratedTemp;

    /**
     * The localized battery string plus a trailing space, set once in onCreate and used as the
     * prefix of the battery text built in updateViews.
     */
    public String batteryLabel;

    /**
     * Celsius offset added last in updateTemperature; onCreate loads it from CALIBRATION_VALUE or
     * falls back to DEFAULT_CALIBRATION.
     */
    public float calibration;

    /**
     * Kept as a field so that onPause unregisters the same instance that onCreate and onResume
     * register with intentFilter.
     */
    public BroadcastReceiver batteryReceiver;

    public IntentFilter intentFilter;

    /**
     * True for Celsius display and false for Fahrenheit; set in onCreate and read by updateViews,
     * the calibration dialog and the settings dialog.
     */
    public boolean isCelsius;

    public AdView adView;

    public FrameLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ThermoBindingBase thermoBinding = DataBindingUtil.setContentView(this, R.layout.activity_thermometer);
        bannerLayout = (FrameLayout) findViewById(R.id.banner_ad_layout);
        // The posted code runs later on the UI thread, after layout, when bannerLayout can report
        // a measured width for the adaptive banner. adView stays null until this runs, which is
        // why the lifecycle methods null-check it.
        bannerLayout.post(new Runnable() {

            @Override
            public void run() {
                adView = new AdView(ThermometerActivity.this);
                String unitId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(unitId);
                // Clears the container so the new AdView is its only child.
                bannerLayout.removeAllViews();
                bannerLayout.addView(adView);
                DisplayMetrics metrics =
                        DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float scale = metrics.density;
                float adWidthPixels = bannerLayout.getWidth();
                // An unmeasured container reports 0, so the full screen width is used instead.
                if (adWidthPixels == 0f) {
                    adWidthPixels = metrics.widthPixels;
                }
                // The adaptive size call takes density-independent pixels, so pixels are divided
                // by density: 1080 px at density 2.625 gives 411.4, and the cast truncates it to
                // 411 dp.
                int adWidth = (int) (adWidthPixels / scale);
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ThermometerActivity.this, adWidth));
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = requestBuilder.build();
                adView.loadAd(adRequest);
            }
        });

        LinearLayout lnrMain = (LinearLayout) findViewById(R.id.linear);

        display = new ReadingText();

        thermoLayout = (RelativeLayout) findViewById(R.id.thermo_layout);

        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // Pushes the reading down by an eighth of the screen height, e.g. 240 px on a 1920 px tall
        // screen, and keeps the other three paddings.
        int paddingTop = displaymetrics.heightPixels / 8;
        thermoLayout.setPadding(thermoLayout.getPaddingLeft(), paddingTop, thermoLayout.getPaddingRight(), thermoLayout.getPaddingBottom());

        SharedPreferences savedValues = getSharedPreferences("com.thermometer.room.temperature.humidity", MODE_PRIVATE);
        String unit = savedValues.getString("UNIT_TYPE", null);
        // With no stored UNIT_TYPE the locale decides: country US gives 2 (Fahrenheit) and any
        // other country gives 1 (Celsius). A stored value gives 1 only when it is exactly "C"; any
        // other string means Fahrenheit.
        int countryID = unit == null ? (!"US".equals(Locale.getDefault().getCountry())) ? 1 : 2 : (unit.equals("C")) ? 1 : 2;
        this.isCelsius = countryID == 1 ? true : false;
        this.batteryLabel = getResources().getString(R.string.battery) + " ";
        intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // The receiver is built with this activity. The added action means the same receiver is
        // also called on connectivity changes.
        batteryReceiver = new BatteryReceiver(this);
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.batteryReceiver, intentFilter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences prefs = getSharedPreferences("com.thermometer.room.temperature.humidity", MODE_PRIVATE);
        // Defaults to true, so the info dialog shows on the first launch; storing false right
        // after showing it stops it from showing on later launches.
        boolean first_time = prefs.getBoolean("SHOW_FIRST_TIME_POPUP", true);
        if (first_time) {
            showInfoDialog();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("SHOW_FIRST_TIME_POPUP", false);
            editor.apply();
        }
        SharedPreferences tempSharedPr = getSharedPreferences("com.thermometer.room.temperature.humidity", MODE_PRIVATE);
        // contains() is checked first so a missing key falls back to DEFAULT_CALIBRATION rather
        // than to the 0.0 default of getFloat.
        this.calibration = tempSharedPr.contains("CALIBRATION_VALUE") ? tempSharedPr.getFloat("CALIBRATION_VALUE", 0.0f) : DEFAULT_CALIBRATION;
    }

    /**
     * Builds and shows the info dialog: OK cancels it, and the negative button, which has no
     * listener, just closes it.
     */
    public final void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.info_caption))
                .setMessage(getResources().getString(R.string.info_text))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Shows the info, calibration or settings dialog for the matching item, then returns the
     * superclass result for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.info) {
            showInfoDialog();
        }
        if (id == R.id.calibrate) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
                LayoutInflater inflater = getLayoutInflater();
                final View layout = inflater.inflate(R.layout.degree_picker, null);
                builder.setView(layout);
                builder.setTitle(getResources().getString(R.string.calibration_dialog_title));
                // The current reading is put in the active unit with one decimal. Commas become
                // dots, and under an Arabic locale the separator character given by its code does
                // too, so the split below can cut at a dot.
                String tempString = String.format("%.1f", this.isCelsius ? calibratedTemp : toFahrenheit(calibratedTemp));
                tempString = tempString.replace(",", ".");
                if (DecimalSeparatorCheck.isArabic()) {
                    tempString = tempString.replace(Character.toString((char) 1643), ".");
                }
                // splitted[0] holds the whole degrees and splitted[1] the tenth, e.g. "23.4" gives
                // "23" and "4".
                final String[] splitted = tempString.split("\\.");
                final NumberPicker degPicker = (NumberPicker) layout.findViewById(R.id.picker1);
                // The picker range is ±50 for Celsius and ±122 for Fahrenheit.
                final int numberOfDegrees = isCelsius ? 50 : 122;
                final int lbound = -numberOfDegrees;
                // The picker works on indices 0..2n, where index i stands for degree i + lbound;
                // for Celsius, ubound is 50 - (-50) = 100.
                final int ubound = numberOfDegrees - lbound;
                degPicker.setMinValue(0);
                degPicker.setMaxValue(ubound);
                final int degrVal = Integer.parseInt(splitted[0]);
                // Clamps the whole degrees to [lbound, numberOfDegrees] and shifts them into index
                // range: 23 °C gives index 73, and 60 °C is clamped to 50, index 100.
                degPicker.setValue((degrVal < lbound ? lbound : (degrVal > numberOfDegrees ? numberOfDegrees : degrVal)) - lbound);
                // One label per index, 2n + 1 in all, so a Celsius picker shows -50..50 instead of
                // 0..100.
                String[] degValues = new String[2 * numberOfDegrees + 1];
                for (int i = 0; i < degValues.length; i++) {
                    degValues[i] = String.format("%d", i + lbound);
                }
                degPicker.setDisplayedValues(degValues);
                // Blocks focus on the pickers' inner text fields so values are scrolled rather
                // than typed.
                degPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                final NumberPicker tenthDegPicker = (NumberPicker) layout.findViewById(R.id.picker2);
                tenthDegPicker.setMinValue(0);
                tenthDegPicker.setMaxValue(9);
                tenthDegPicker.setValue(Integer.parseInt(splitted[1]));
                tenthDegPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                // The set listener gets lbound and both pickers so it can turn the chosen index
                // back into degrees; reset and cancel get only this activity.
                builder.setPositiveButton(getResources().getString(R.string.calibration_dialog_set), new CalibrationSetListener(this, degPicker, lbound, tenthDegPicker));
                builder.setNeutralButton(getResources().getString(R.string.calibration_dialog_reset), new CalibrationResetListener(this));
                builder.setNegativeButton(getResources().getString(R.string.calibration_dialog_cancel), new CalibrationCancelListener(this));
                builder.show();
            } catch (Exception ex) {
            }
        }
        if (id == R.id.settings) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
                LayoutInflater inflater = getLayoutInflater();
                final View view = inflater.inflate(R.layout.settings_thermometer, null);
                builder.setView(view);
                RadioGroup tempRadioGroup = (RadioGroup) view.findViewById(R.id.rdGroup);
                SharedPreferences tempSharedPr = getSharedPreferences("com.thermometer.room.temperature.humidity", MODE_PRIVATE);
                String unit = tempSharedPr.getString("UNIT_TYPE", null);
                // A stored unit takes priority; without one, the radio button follows the
                // locale-derived isCelsius from onCreate.
                String unitType = unit != null ? unit :
                        this.isCelsius ? "C" : "F";
                tempRadioGroup.check(unitType.equals("C") ? R.id.rdbC : R.id.rdbF);
                // SettingsSaveListener gets the radio group so it can read the checked button when
                // Set is pressed.
                builder.setPositiveButton(getResources().getString(R.string.calibration_dialog_set), new SettingsSaveListener(this, tempRadioGroup));
                builder.setNegativeButton(getResources().getString(R.string.calibration_dialog_cancel), new SettingsCancelListener(this));
                builder.show();
            } catch (Exception ex) {
            }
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

    /**
     * Pauses the banner if it exists and unregisters the battery receiver; onResume registers it
     * again with the same filter.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        unregisterReceiver(this.batteryReceiver);
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
        registerReceiver(this.batteryReceiver, intentFilter);
    }

    /**
     * Moves the raw value toward zero by the square root of twice its size, then adds the
     * calibration offset. Celsius 32 gives delta sqrt(64) = 8, so 24 + 3.4 = 27.4. Celsius -8
     * gives delta 4, so -4 plus the offset. Celsius 0 gives just the offset.
     */
    public void updateTemperature() {
        float deltaTemp = (float) Math.sqrt(Math.abs(this.celsius * 2f));
        calibratedTemp = (this.celsius > 0.0f ? this.celsius - deltaTemp : this.celsius + deltaTemp) + calibration;
        updateViews();
    }

    public void updateViews() {
        int unitType = this.isCelsius ? 1 : 2;
        // The locale-dependent %.1f may produce a comma, so the next line turns it into a dot for
        // display.
        String convertedUnit = String.format("%.1f", this.isCelsius ? calibratedTemp : toFahrenheit(calibratedTemp));
        this.display.value = convertedUnit.replace(",", ".");
        // This text uses the raw celsius value, not the calibrated one, in the active unit.
        String batteryText = this.batteryLabel + String.format("%.1f", this.isCelsius ? this.celsius : toFahrenheit(this.celsius)) + UnitLabels.labelFor(unitType);
        batteryText = batteryText.replace(",", ".");
        if (DecimalSeparatorCheck.isArabic()) {
            // Under an Arabic locale the shown value is rebuilt from convertedUnit, with that
            // locale's separator, given by its code, turned into a dot.
            this.display.value = convertedUnit.replace(Character.toString((char) 1643), ".");
        }
        // The code passes 1 when showing Celsius and 2 for Fahrenheit, the same codes onCreate
        // uses.
        this.display.unit = UnitLabels.labelFor(unitType);
        // The views are looked up on each call, so this needs the content view set in onCreate.
        TextView label = (TextView) findViewById(R.id.textView);
        TextView value = (TextView) findViewById(R.id.textView1);
        TextView unit = (TextView) findViewById(R.id.textView3);

        label.setText("Indoor");
        value.setText((String) this.display.value);
        unit.setText((String) this.display.unit);
    }

    /**
     * Standard conversion: 25 °C gives 25 × 9 / 5 + 32 = 77 °F.
     */
    public final float toFahrenheit(float celsius) {
        return celsius * 9f / 5f + 32f;
    }
}
