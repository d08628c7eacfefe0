/*
 * Confirms a dialog by passing its stored text to the activity's saveTemperature and then
 * dismissing the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;

public class BodyTemperatureDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final BodyTemperatureActivity activity;
    public final String text;

    public BodyTemperatureDialogClickListener(BodyTemperatureActivity activity, String text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Only ActivityNotFoundException is caught: it is printed and the dialog is still
        // dismissed below, while any other exception skips the dismissal.
        try {
            activity.saveTemperature(this.text);
        }

        catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }

        dialog.dismiss();
    }
}
