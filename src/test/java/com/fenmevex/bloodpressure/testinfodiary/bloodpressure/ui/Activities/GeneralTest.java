/*
 * Checks that unit choices made on the general settings screen are written to UnitPreferences,
 * shown in the screen's text views, and picked up by a blood sugar entry screen started
 * afterwards.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.UnitPreferences;

@RunWith(RobolectricTestRunner.class)
public class GeneralTest {

    /**
     * Clicks a settings row, then clicks the given position in the list dialog it opens.
     */
    private static void choose(General activity, int row, int item) {
        activity.findViewById(row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    @Test
    public void unitChoicesAreStoredAndUsedByEntryScreen() {
        General activity = Robolectric.buildActivity(General.class).setup().get();
        // Item 1 in both dialogs is the non-default choice, which turns off both the
        // international-standard and the kilograms preferences.
        choose(activity, R.id.GN_concentration, 1);
        choose(activity, R.id.GN_weightunitmeasurue, 1);
        assertFalse(UnitPreferences.isInternationalStandard(activity));
        assertFalse(UnitPreferences.isKilograms(activity));
        assertEquals("US Standard", activity.concentrationText.getText().toString());
        assertEquals("Pounds(lb)", activity.weightText.getText().toString());
        // The entry screen is built after the choice, so its label shows the stored US unit,
        // mg/dL.
        CreateBloodSugarDetail entry = Robolectric.buildActivity(CreateBloodSugarDetail.class).setup().get();
        assertEquals("mg/dL", ((TextView) entry.findViewById(R.id.BS_standard)).getText().toString());
    }
}
