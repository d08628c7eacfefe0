/*
 * Tests the room thermometer screen, which turns the battery temperature broadcast into a
 * calibrated reading shown in Celsius or Fahrenheit. Preferences are written before the activity
 * starts to act as a returning user. Each test then sends battery broadcasts and drives the
 * options menu's dialogs, idling the main looper so their results reach the two text views. A last
 * test starts the screen twice on empty preferences to check that the info dialog appears only
 * once.
 */
package com.fenmevex.bloodpressure.testinfodiary.roomthermometerthermo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThermometerActivityTest {

    // a returning user: info already seen, Celsius chosen, calibration +1.0
    private ThermometerActivity startCalibrated() {
        // The values are committed before the activity is built, so its onCreate already sees
        // them; commit writes synchronously, unlike apply.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.thermometer.room.temperature.humidity", Context.MODE_PRIVATE).edit()
                .putBoolean("SHOW_FIRST_TIME_POPUP", false).putString("UNIT_TYPE", "C")
                .putFloat("CALIBRATION_VALUE", 1.0f).commit();
        return Robolectric.buildActivity(ThermometerActivity.class).setup().get();
    }

    private static void battery(ThermometerActivity activity, int tenthsCelsius) {
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 300 means 30.0; idling delivers
        // the broadcast to the activity's receiver on the main looper.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsCelsius));
        shadowOf(getMainLooper()).idle();
    }

    private static String shown(ThermometerActivity activity) {
        // Reading and unit text joined by a space, such as "23.3 °C".
        return ((TextView) activity.findViewById(R.id.textView1)).getText() + " "
                + ((TextView) activity.findViewById(R.id.textView3)).getText();
    }

    private static AlertDialog menu(ThermometerActivity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        // The menu item opens a dialog, which is then the latest one the shadow recorded.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void batteryReadingInCelsiusThenFahrenheitAfterSettings() {
        ThermometerActivity activity = startCalibrated();
        assertNotNull(activity.getSupportActionBar());
        // 30.0 - sqrt(60) + 1.0 = 23.25 °C = 73.86 °F
        battery(activity, 300);
        assertEquals("23.3 °C", shown(activity));

        AlertDialog settings = menu(activity, R.id.settings);
        settings.findViewById(R.id.rdbF).performClick();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the update made by the positive button's handler reach the text views before
        // they are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("73.9 °F", shown(activity));
    }

    @Test
    public void calibrateSetsTheReadingAndResetGoesBackToTheDefault() {
        ThermometerActivity activity = startCalibrated();
        battery(activity, 300);

        AlertDialog calibrate = menu(activity, R.id.calibrate);
        NumberPicker degrees = calibrate.findViewById(R.id.picker1);
        // Before any change, the degree picker shows the whole part of the current reading.
        assertEquals("23", degrees.getDisplayedValues()[degrees.getValue()]);
        // The picker index runs 50 above the degree, so index 75 shows 25, and picker2 adds 5
        // tenths, which gives 25.5.
        degrees.setValue(25 + 50);
        ((NumberPicker) calibrate.findViewById(R.id.picker2)).setValue(5);
        calibrate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The new offset is 25.5 minus the uncalibrated reading 30.0 - sqrt(60) ≈ 22.25, which
        // comes to about 3.25.
        assertEquals("25.5 °C", shown(activity));
        // the new offset stays with later readings: 32.0 - 8.0 + 3.25
        battery(activity, 320);
        assertEquals("27.2 °C", shown(activity));

        // The neutral button of the calibrate dialog resets the offset instead of taking the
        // pickers' values.
        menu(activity, R.id.calibrate).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        // 32.0 - 8.0 + 3.4
        assertEquals("27.4 °C", shown(activity));
    }

    @Test
    public void infoDialogOnFirstRunOnly() {
        // Robolectric starts each test with empty preferences, so this run counts as the first
        // one.
        Robolectric.buildActivity(ThermometerActivity.class).setup();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.info_caption), shadowOf(first).getTitle().toString());

        Robolectric.buildActivity(ThermometerActivity.class).setup();
        // The second start shows no new dialog, so the latest is still the first one, which means
        // the first run stored that the info was seen.
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
    }
}
