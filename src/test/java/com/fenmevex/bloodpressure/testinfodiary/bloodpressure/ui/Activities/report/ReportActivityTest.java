/*
 * Tests the report screen. Records of every type are stored around a March 2024 range, and the
 * range is picked through the date dialogs. Each report type must then show only the records
 * inside that range, and the last report shown is saved as a PDF that the reports list picks up.
 * The table is filled off the main thread, so waitFor alternates looper idles with short sleeps
 * until a condition holds. The helpers are static and package-visible, and ReportsListActivityTest
 * reuses waitFor.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.database.BloodSugarDatabaseHelper;
import app.report.ReportAdapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Returns noon on the given day in the default time zone, with a zero-based Calendar month;
     * milliseconds keep whatever the current time had.
     */
    static long day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth, 12, 0, 0);
        return calendar.getTimeInMillis();
    }

    /** The filler runs on a worker thread and posts back: turn the main looper until done. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with 10 ms sleeps allow roughly five seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * Clicks the field to open its date dialog, sets the date and presses the positive button so
     * the activity's listener takes it.
     */
    static void pick(ReportActivity activity, TextView field, int year, int month, int dayOfMonth) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, dayOfMonth);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Stores one record of each of the five types at the same time with the same note, so a row's
     * note shows which day it came from.
     */
    static void store(BloodSugarDatabaseHelper db, long time, String note) {
        db.saveBloodSugar(100f, 5.55f, "1", time, note, "");
        db.insertBloodPressureRecord(120f, 80f, 70, "Left", time, note, "");
        db.insertWeightRecord(70f, 154.3f, time, note, "");
        db.insertA1cRecord(6.5f, 140f, 7.8f, "1", time, note);
        ContentValues values = new ContentValues();
        values.put("Medication", "Pill");
        values.put("UnitMeasured", "mg");
        values.put("Dosage", 5f);
        values.put("DateTime", Long.valueOf(time));
        values.put("Note", note);
        values.put("Tag", "");
        db.getWritableDatabase().insert("Medication", null, values);
    }

    @Test
    public void eachTypeShowsOnlyTheRangesRecordsAndTheShownReportIsSavedAsPdf() throws Exception {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Feb 29 and Apr 1 fall just outside the range and Mar 1 and Mar 31 are its ends, so only
        // "first" and "last" may appear; 2024 is a leap year, so Feb 29 exists.
        store(activity.dataHelper, day(2024, Calendar.FEBRUARY, 29), "before");
        store(activity.dataHelper, day(2024, Calendar.MARCH, 1), "first");
        store(activity.dataHelper, day(2024, Calendar.MARCH, 31), "last");
        store(activity.dataHelper, day(2024, Calendar.APRIL, 1), "after");
        pick(activity, activity.binding.startDate, 2024, Calendar.MARCH, 1);
        pick(activity, activity.binding.endDate, 2024, Calendar.MARCH, 31);

        String[] types = {"Blood Sugar", "Medication", "Weight", "Blood Pressure", "A1C"};
        for (int i = 0; i < types.length; i++) {
            // Spinner index i matches types[i]; idling lets the selection callback run before Show
            // is pressed.
            activity.binding.typeSpinner.setSelection(i);
            shadowOf(getMainLooper()).idle();
            activity.binding.showReport.performClick();
            final String type = types[i];
            // shownType changes to the selected type once that report is displayed, which marks
            // the table as filled.
            waitFor(() -> type.equals(activity.shownType));
            // header, then the two records of March in date order
            assertEquals(type, 3, activity.binding.reportTable.getChildCount());
            String first = rowText((TableRow) activity.binding.reportTable.getChildAt(1));
            String last = rowText((TableRow) activity.binding.reportTable.getChildAt(2));
            assertTrue(type + ": " + first, first.contains("first"));
            assertTrue(type + ": " + last, last.contains("last"));
        }

        // After the loop A1C is the shown type, so the file saved in files/FeverReports is named
        // A1C_….pdf, and saving opens the reports list.
        activity.binding.savePdf.performClick();
        File[] saved = new File(activity.getFilesDir(), "FeverReports").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().startsWith("A1C_") && saved[0].getName().endsWith(".pdf"));
        assertTrue(saved[0].length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportsListActivity.class.getName(), next.getComponent().getClassName());
        // The list built from that intent must show the saved file first once its adapter is set.
        ReportsListActivity list = Robolectric.buildActivity(ReportsListActivity.class, next).setup().get();
        waitFor(() -> list.binding.reportsList.getAdapter() != null);
        assertEquals(saved[0], ((ReportAdapter) list.binding.reportsList.getAdapter()).files.get(0));
    }

    @Test
    public void aRangeWithoutRecordsSaysSoAndLeavesNothingToSave() throws Exception {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        store(activity.dataHelper, day(2024, Calendar.APRIL, 1), "after");
        pick(activity, activity.binding.startDate, 2024, Calendar.MARCH, 1);
        pick(activity, activity.binding.endDate, 2024, Calendar.MARCH, 31);

        activity.binding.showReport.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(" No data found", ShadowToast.getTextOfLatestToast());
        // No rows at all, not even a header, are added for an empty range.
        assertEquals(0, activity.binding.reportTable.getChildCount());

        // Saving with no report shown only shows a toast: the folder is never created, so
        // listFiles returns null, and no activity starts.
        activity.binding.savePdf.performClick();
        assertEquals("Show a report first", ShadowToast.getTextOfLatestToast());
        assertNull(new File(activity.getFilesDir(), "FeverReports").listFiles());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Joins each cell's text with a trailing bar, so contains checks cover every column.
     */
    static String rowText(TableRow row) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(((TextView) row.getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }
}
