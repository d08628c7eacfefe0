/*
 * Closes the dialog given to its constructor when clicked; the activity argument is accepted but
 * not stored, so the listener holds only the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;

public class SecondDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public SecondDialogDismissListener(BodyTemperatureActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
