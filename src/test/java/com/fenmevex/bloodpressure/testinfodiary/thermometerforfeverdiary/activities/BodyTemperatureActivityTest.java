/*
 * Tests the add-reading screen. Its Celsius and Fahrenheit bars follow each other and set a fever
 * status, a reading is saved only with a name and after confirmation, and two calendar actions
 * send insert and view intents. release plays a finger lifted at the spot on a bar that stands for
 * a value; the diary test uses it as well. Saved readings are read back through
 * TemperatureDatabase.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tempdb.TemperatureDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BodyTemperatureActivityTest {

    /** Lifts a finger off the bar where it shows the given value. */
    static void release(BubbleSeekBar bar, float min, float max, float value) {
        // The value maps linearly onto the track between the paddings; for 39 on 33..42 the
        // fraction is 6 / 9 = 2/3 of the track width. The bar must already be laid out, or its
        // width is zero.
        float x = bar.getPaddingLeft() + (value - min) / (max - min) * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // A lone ACTION_UP at x is enough for the bar to take that position; y 5 only has to lie
        // on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private static BodyTemperatureActivity start() {
        return Robolectric.buildActivity(BodyTemperatureActivity.class).setup().get();
    }

    @Test
    public void anEmptyNameIsRefused() {
        BodyTemperatureActivity a = start();
        // With the name field empty, the add button sets an error on the field instead of opening
        // the confirm dialog.
        a.findViewById(R.id.add_temp_rel_add_entry).performClick();
        assertNotNull(((EditText) a.findViewById(R.id.add_entry_et_name)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, a.database.getAllRecords().size());
    }

    @Test
    public void theTemperatureBarsMoveTogetherAndSetTheStatus() {
        BodyTemperatureActivity a = start();
        release(a.celsiusSeekBar, 33, 42, 39.0f);
        assertEquals(39.0f, a.celsius, 0.05f);
        // The Fahrenheit bar follows: 39 × 1.8 + 32 = 102.2.
        assertEquals(102.2f, a.fahrenheitSeekBar.getProgressFloat(), 0.1f);
        assertEquals("High Fever", ((TextView) a.findViewById(R.id.add_temp_txt_fever_status)).getText().toString());
        release(a.fahrenheitSeekBar, 91, 108, 98.6f);
        // The other direction: (98.6 - 32) / 1.8 = 37.0.
        assertEquals(37.0f, a.celsiusSeekBar.getProgressFloat(), 0.1f);
        assertEquals("Normal", ((TextView) a.findViewById(R.id.add_temp_txt_fever_status)).getText().toString());
        release(a.celsiusSeekBar, 33, 42, 34.8f);
        assertEquals("Hypothermia", ((TextView) a.findViewById(R.id.add_temp_txt_fever_status)).getText().toString());
        release(a.celsiusSeekBar, 33, 42, 36.2f);
        assertEquals("", ((TextView) a.findViewById(R.id.add_temp_txt_fever_status)).getText().toString());
        // 36.2 gets no status, and both the text and the background set by the Hypothermia reading
        // before it are cleared.
        assertNull(a.findViewById(R.id.add_temp_rel_fever_status).getBackground());
        // Going back to 98.6 makes the saved reading 37.0 °C and 98.6 °F.
        release(a.fahrenheitSeekBar, 91, 108, 98.6f);
        release(a.pulseSeekBar, 1, 250, 90);
        ((EditText) a.findViewById(R.id.add_entry_et_name)).setText("Ann");
        a.findViewById(R.id.add_temp_rel_add_entry).performClick();
        // The reading is stored only after the confirm dialog's yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        model.TempEntry saved = (model.TempEntry) new TemperatureDatabase(a).open().getAllRecords().get(0);
        assertEquals("37.0", saved.celsiusValue);
        assertEquals("98.6", saved.fahrenheitValue);
        // The pulse is checked within 1 because the touch position only lands near 90 on the bar.
        assertEquals(90f, saved.pulse, 1f);
    }

    @Test
    public void calendarEntrySendsTheInsertIntentAndOpenCalendarTheViewIntent() {
        BodyTemperatureActivity a = start();
        a.findViewById(R.id.add_temp_rel_cal_entry).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_cal_entry_txt_date)).setText("5/3/2030");
        ((TextView) dialog.findViewById(R.id.dialog_cal_entry_txt_time)).setText("21:7");
        ((EditText) dialog.findViewById(R.id.dialog_cal_entry_et_info)).setText("Take the temperature");
        ((android.widget.CheckBox) dialog.findViewById(R.id.dialog_cal_entry_chk_every_day)).setChecked(true);
        // The date and time texts set above are what insert reads; the time "21:7" gives hour 21.
        dialog.findViewById(R.id.dialog_cal_entry_btn_insert).performClick();
        Intent insert = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Take the temperature", insert.getStringExtra(CalendarContract.Events.DESCRIPTION));
        // The checked every-day box adds a daily recurrence rule.
        assertEquals("FREQ=DAILY", insert.getStringExtra(CalendarContract.Events.RRULE));
        java.util.Calendar begin = java.util.Calendar.getInstance();
        // The begin time is read back in the default time zone, the same zone in which the
        // dialog's date and time are read.
        begin.setTimeInMillis(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(21, begin.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(2030, begin.get(java.util.Calendar.YEAR));

        a.findViewById(R.id.add_temp_rel_open_cal).performClick();
        // Opening the calendar also asks for confirmation first, and the yes button sends a view
        // intent to the calendar's time URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().startsWith("content://com.android.calendar/time/"));
    }
}
