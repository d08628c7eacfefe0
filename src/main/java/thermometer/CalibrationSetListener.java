package thermometer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.NumberPicker;

import com.fenmevex.bloodpressure.testinfodiary.roomthermometerthermo.ThermometerActivity;

/**
 * Takes the picked temperature as the true room temperature and sets the calibration so that the
 * reading shows it; the calibration is kept in Celsius.
 */
public class CalibrationSetListener implements DialogInterface.OnClickListener {

    public final ThermometerActivity activity;
    public final NumberPicker degPicker;
    public final int lbound;
    public final NumberPicker tenthPicker;

    public CalibrationSetListener(ThermometerActivity activity, NumberPicker degPicker, int lbound, NumberPicker tenthPicker) {
        this.activity = activity;
        this.degPicker = degPicker;
        this.lbound = lbound;
        this.tenthPicker = tenthPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The picker counts from 0, so lbound shifts it: with lbound -10, a picker value of 12
        // means 2 degrees.
        int degrees = degPicker.getValue() + lbound;
        float tenths = tenthPicker.getValue() / 10f;
        // The tenths go the same way as the whole degrees: -3 and 5 tenths is -3.5.
        float picked = degrees < 0 ? degrees - tenths : degrees + tenths;
        // The calibration is kept in Celsius, so a Fahrenheit pick is converted first: 77 F gives
        // 25 C.
        if (!activity.isCelsius) {
            picked = (picked - 32f) * 5f / 9f;
        }
        // calibratedTemp minus the old calibration takes the old offset out. The new offset is the
        // pick minus that: pick 25.0, calibratedTemp 23.0 and calibration 1.0 give 3.0.
        activity.calibration = picked - (activity.calibratedTemp - activity.calibration);
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.thermometer.room.temperature.humidity", Context.MODE_PRIVATE).edit();
        editor.putFloat("CALIBRATION_VALUE", activity.calibration);
        editor.apply();
        activity.updateTemperature();
    }
}
