/*
 * Checks the analysis screen: it averages every stored reading into Celsius, Fahrenheit and pulse
 * tiles, hides the no-data label when readings exist and opens the table screen from each tile and
 * from the data button. Readings go in through FeverReadings before the activity starts, so its
 * setup reads them.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.view.View;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeActivityTest {

    private static String text(AnalyzeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAveragesAndItsTilesOpenTheTable() {
        FeverReadings.store(1, "Ann", FeverReadings.today(8), 36.6f, 70);
        FeverReadings.store(2, "Ann", FeverReadings.today(20), 38.0f, 80);
        // The reading from a year ago counts too: (36.6 + 38.0 + 37.0) / 3 = 37.2 °C, which is
        // 98.96 ≈ 99.0 °F, and the pulse is (70 + 80 + 90) / 3 = 80.
        FeverReadings.store(3, "Ann", FeverReadings.yearsAgo(1), 37.0f, 90);
        AnalyzeActivity a = Robolectric.buildActivity(AnalyzeActivity.class).setup().get();
        assertEquals("37.2", text(a, R.id.txt_stat_celsius_text));
        assertEquals("99.0", text(a, R.id.txt_stat_fahrenheit_text));
        assertEquals("80", text(a, R.id.txt_stat_pulse_text));
        assertEquals(View.GONE, a.findViewById(R.id.lbl_no_data).getVisibility());

        for (int id : new int[]{R.id.analyze_rel_stat_celsius, R.id.analyze_rel_stat_fahrenheit, R.id.analyze_rel_stat_pulse, R.id.analyze_btn_data}) {
            a.findViewById(id).performClick();
            // Each click's intent is taken off the queue here, so every tile is checked on its own
            // start.
            assertEquals(AnalyzeDataActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutReadingsShowsTheNoDataLabel() {
        // Robolectric gives each test a fresh database, so there are no readings here.
        AnalyzeActivity a = Robolectric.buildActivity(AnalyzeActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lbl_no_data).getVisibility());
    }
}
