package thermometer;

import android.content.DialogInterface;

import com.fenmevex.bloodpressure.testinfodiary.roomthermometerthermo.ThermometerActivity;

/**
 * Closes the unit settings dialog; the activity argument is not kept.
 */
public class SettingsCancelListener implements DialogInterface.OnClickListener {

    /**
     * Takes the activity like the other listeners but keeps nothing.
     */
    public SettingsCancelListener(ThermometerActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling leaves the saved unit as it was.
        dialog.cancel();
    }
}
