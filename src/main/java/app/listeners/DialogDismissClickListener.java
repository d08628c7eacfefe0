/*
 * Click handler that only dismisses the dialog it was built with; the activity passed to the
 * constructor is not stored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(BodyTemperatureActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
