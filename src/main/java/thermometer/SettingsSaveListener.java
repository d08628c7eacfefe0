/*
 * Handles the save button of the unit dialog. It stores "C" or "F" under UNIT_TYPE in the
 * thermometer's preferences file, sets the activity's isCelsius flag to match and refreshes the
 * views.
 */
package thermometer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.fenmevex.bloodpressure.testinfodiary.roomthermometerthermo.ThermometerActivity;
import com.fenmevex.bloodpressurechecker.R;

/**
 * Saves the unit checked in the dialog ("C" or "F") and shows the reading in it.
 */
public class SettingsSaveListener implements DialogInterface.OnClickListener {

    public final ThermometerActivity activity;
    public final RadioGroup radioGroup;

    public SettingsSaveListener(ThermometerActivity activity, RadioGroup radioGroup) {
        this.activity = activity;
        this.radioGroup = radioGroup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any checked id other than rdbC, including -1 when nothing is checked, saves "F".
        String unit = radioGroup.getCheckedRadioButtonId() == R.id.rdbC ? "C" : "F";
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.thermometer.room.temperature.humidity", Context.MODE_PRIVATE).edit();
        editor.putString("UNIT_TYPE", unit);
        editor.apply();
        // Set from the same string that was saved, so memory and storage agree and the screen
        // switches at once without waiting for apply().
        activity.isCelsius = "C".equals(unit);
        activity.updateViews();
    }
}
