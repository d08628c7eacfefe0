/*
 * Checks the table screen of readings: it lists them newest first in full-width rows and exports a
 * semicolon-separated CSV whose header names each column. The export runs both from the button and
 * from the menu, and each time only after the confirm dialog's yes. start stores two readings a
 * year apart and runs the screen's AsyncTask inline so that the list is filled before any check.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeDataActivityTest {

    private static AnalyzeDataActivity start() {
        FeverReadings.store(1, "Ann", FeverReadings.yearsAgo(1), 36.6f, 70);
        FeverReadings.store(2, "Ann", FeverReadings.today(20), 38.0f, 80);
        // AsyncTask background work runs on the calling thread, and the idle below then runs its
        // main-looper part that fills the list.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AnalyzeDataActivity a = Robolectric.buildActivity(AnalyzeDataActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
    }

    @Test
    public void listsTheReadingsNewestFirst() {
        AnalyzeDataActivity a = start();
        RecyclerView list = a.findViewById(R.id.analyze_data_recycler);
        // Both readings are listed, and the first row is the newer one, at 38.0 °C and pulse 80.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // The row stretches across the whole width of the list.
        assertEquals(list.getWidth(), row.getWidth());
        assertEquals("38.0", ((TextView) row.findViewById(R.id.analyze_row_txt_cel)).getText().toString());
        assertEquals("80", ((TextView) row.findViewById(R.id.analyze_row_txt_pulse)).getText().toString());
    }

    @Test
    public void buttonAndMenuExportACsvWhoseHeaderNamesItsColumns() throws Exception {
        AnalyzeDataActivity a = start();
        File csv = new File(a.getFilesDir(), "FeverReports/BodyTempDiary.csv");
        a.findViewById(R.id.analyze_data_btn_csv_export).performClick();
        // The file is only written after the dialog's yes button is pressed.
        confirm();
        List<String> lines = Files.readAllLines(csv.toPath());
        // Three lines: the header and one line for each of the two readings.
        assertEquals(3, lines.size());
        // Quotes are stripped and fields split on semicolons, so that header and row line up
        // column by column.
        String[] header = lines.get(0).replace("\"", "").split(";");
        String[] row = lines.get(1).replace("\"", "").split(";");
        assertEquals(header.length, row.length);
        String[] expected = {"36.6", "97.9", "70", null, null, String.valueOf(FeverReadings.yearsAgo(1).get(java.util.Calendar.YEAR)), null};
        for (int i = 0; i < header.length; i++) {
            if (expected[i] != null) {
                assertEquals(header[i], expected[i], row[i]);
            }
        }
        assertEquals("Celsius", header[0]);
        assertEquals("Year", header[5]);

        // The file is deleted first, so the comparison below can only pass if the menu export
        // writes it again.
        csv.delete();
        shadowOf(a).clickMenuItem(R.id.action_menu_export_csv);
        confirm();
        assertEquals(lines, Files.readAllLines(csv.toPath()));
    }
}
