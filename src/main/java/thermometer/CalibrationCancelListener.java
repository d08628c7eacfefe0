package thermometer;

import android.content.DialogInterface;

import com.fenmevex.bloodpressure.testinfodiary.roomthermometerthermo.ThermometerActivity;

/**
 * Closes the calibration dialog; the activity argument is not kept.
 */
public class CalibrationCancelListener implements DialogInterface.OnClickListener {

    /**
     * Takes the activity like the other listeners but keeps nothing.
     */
    public CalibrationCancelListener(ThermometerActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling leaves the saved calibration as it was.
        dialog.cancel();
    }
}
