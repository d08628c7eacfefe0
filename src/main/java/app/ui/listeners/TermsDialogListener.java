/*
 * Dialog click handler for MainActivity that records acceptance of the drive terms through
 * UnitPreferences.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.MainActivity;

import util.UnitPreferences;

public class TermsDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public TermsDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not checked, so any button that reaches this listener records
        // acceptance.
        UnitPreferences.setDriveTermsAccepted(activity.context, true);
    }
}
