/*
 * Drives the blood-pressure analyzer screen through its two number pickers and checks the category
 * text, the marker on the bar chart and the rule that keeps systolic above diastolic. The helper
 * turn stands in for a user's turn, and frame lets the scroll run by which the activity moves the
 * other picker. A fresh activity is set up before each test.
 */
package com.fenmevex.bloodpressure.testinfodiary.bpanalyzer;

import android.widget.NumberPicker;

import com.fenmevex.bloodpressurechecker.R;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BPAnalyzerActivityTest {
    private BPAnalyzerActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(BPAnalyzerActivity.class).setup().get();
    }

    // a picker turned by the user: the value moves, then the picker tells its listener
    private static void turn(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        // setValue alone does not call the change listener, so the shadow's registered listener is
        // invoked with the old and new values, as a real turn would do.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    // the next frame after the step's scroll has run its course: it moves the stepped picker on
    private static void frame(NumberPicker stepped) {
        // Idling a second lets the scroll the activity posted on the other picker run out on the
        // main looper, and computeScroll then applies its final position to the picker's value.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        stepped.computeScroll();
    }

    @Test
    public void readingShowsCategoryAndMarkerInItsBand() {
        turn(activity.systolicPicker, 150);
        turn(activity.diastolicPicker, 95);

        assertEquals("High BP - Stage 1", activity.bpInfoText.getText().toString());
        IBarDataSet scale = activity.barChart.getData().getDataSets().get(0);
        IBarDataSet marker = activity.barChart.getData().getDataSets().get(1);
        float at = marker.getEntryForIndex(0).getY();
        // A reading of 150/95 puts the marker at 3.5, the middle of the fourth band, so (int) 3.5
        // = 3 picks that band's colour from the scale dataset.
        assertEquals(3.5f, at, 1e-4f);
        // the band under the marker keeps its colour (stage 1 is the fourth band)
        assertEquals(activity.getResources().getColor(R.color.orangebp), scale.getColor((int) at));
    }

    @Test
    public void diastolicAboveSystolicPushesSystolicAbove() {
        turn(activity.diastolicPicker, 140);
        // Diastolic 140 is not below systolic, so the activity moves systolic to one above it, but
        // the new value only lands once frame has run the scroll.
        frame(activity.systolicPicker);

        assertEquals(140, activity.diastolicPicker.getValue());
        assertEquals(141, activity.systolicPicker.getValue());
        assertEquals("Seek Emergency Care", activity.bpInfoText.getText().toString());
    }

    @Test
    public void systolicBelowDiastolicPushesDiastolicBelow() {
        turn(activity.systolicPicker, 80);
        frame(activity.diastolicPicker);

        // Systolic 80 forces diastolic down to 79, one below it, and that reading falls in the
        // normal category.
        assertEquals(79, activity.diastolicPicker.getValue());
        assertEquals("Normal BP", activity.bpInfoText.getText().toString());
    }
}
