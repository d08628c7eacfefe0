package app.listeners;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.TextView;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressurechecker.R;

/**
 * Adds an entry from the two input fields, then closes the info dialog.
 */
public class SaveReadingClickListener implements View.OnClickListener {

    public final TextView pulseView;
    public final BodyTemperatureActivity activity;
    public final TextView systolicView;

    public SaveReadingClickListener(BodyTemperatureActivity activity, TextView systolicView, TextView pulseView) {
        this.activity = activity;
        this.systolicView = systolicView;
        this.pulseView = pulseView;
    }

    @Override
    public void onClick(View v) {
        // Add an entry from the entered values, then close the dialog.

        try {
            // Inputs are trimmed; the pulse field's text is passed as both the second and third
            // arguments.
            activity.addCalendarEntryFromInput(
                    this.systolicView.getText().toString().trim(),
                    this.pulseView.getText().toString().trim(),
                    this.pulseView.getText().toString().trim(),
                    ((TextView) activity.infoDialog.findViewById(R.id.dialog_cal_entry_et_info)).getText().toString());
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }

        // Dismissed even after an ActivityNotFoundException, but not after any other exception.
        this.activity.infoDialog.dismiss();
    }
}
