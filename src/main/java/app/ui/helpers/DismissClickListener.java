/*
 * Dialog button listener that cancels the dialog it was clicked in, whichever button was pressed.
 */
package app.ui.helpers;

import android.content.DialogInterface;

import com.fenmevex.bloodpressure.testinfodiary.DashboardActivity;

/**
 * Zavře dialog.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity argument is not stored.
     */
    public DismissClickListener(DashboardActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
