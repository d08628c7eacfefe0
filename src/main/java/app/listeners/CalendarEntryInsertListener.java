package app.listeners;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.TextView;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressurechecker.R;

/**
 * Adds an entry from the two input fields, then closes the info dialog.
 */
public class CalendarEntryInsertListener implements View.OnClickListener {

    public final TextView timeView;
    public final BodyTemperatureActivity activity;
    public final TextView dateView;

    /**
     * The fields are read when a click happens, not here, so edits made after construction are
     * included.
     */
    public CalendarEntryInsertListener(BodyTemperatureActivity activity, TextView dateView, TextView timeView) {
        this.activity = activity;
        this.dateView = dateView;
        this.timeView = timeView;
    }

    /**
     * The info field's text is passed without trimming, unlike the date and time.
     */
    @Override
    public void onClick(View v) {
        // Add an entry from the entered values, then close the dialog.

        try {
            // Inputs are trimmed; the time field's text is passed as both the second and third
            // arguments.
            activity.addCalendarEntryFromInput(
                    this.dateView.getText().toString().trim(),
                    this.timeView.getText().toString().trim(),
                    this.timeView.getText().toString().trim(),
                    ((TextView) activity.infoDialog.findViewById(R.id.dialog_cal_entry_et_info)).getText().toString());
        } catch (ActivityNotFoundException ex) {
            // Only the stack trace is printed. No message is shown and the entry is not retried.
            ex.printStackTrace();
        }

        // Dismissed even after an ActivityNotFoundException, but not after any other exception.
        this.activity.infoDialog.dismiss();
    }
}
