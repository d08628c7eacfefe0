/*
 * Handles the reset button of the calibration dialog. It removes the stored calibration from the
 * thermometer's preferences file, restores the activity's default calibration and redraws the
 * reading.
 */
package thermometer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fenmevex.bloodpressure.testinfodiary.roomthermometerthermo.ThermometerActivity;

/**
 * Forgets the saved calibration and goes back to the default one.
 */
public class CalibrationResetListener implements DialogInterface.OnClickListener {

    public final ThermometerActivity activity;

    public CalibrationResetListener(ThermometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.thermometer.room.temperature.humidity", Context.MODE_PRIVATE).edit();
        editor.remove("CALIBRATION_VALUE");
        editor.apply();
        // apply() writes in the background, so the in-memory value is set directly and the display
        // does not wait for storage.
        activity.calibration = ThermometerActivity.DEFAULT_CALIBRATION;
        activity.updateTemperature();
    }
}
