/*
 * Tests the diary list of readings, where each row can be edited in a dialog or deleted after
 * confirmation. firstRow stores two readings from the same day, runs the screen's AsyncTask inline
 * and returns the top row. The tests then check saved edits, row layout measured with real glyphs,
 * and that a rebound row clears its fever status. The database is read back through stored after
 * each action.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import model.TempEntry;
import tempdb.TemperatureDatabase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDiaryActivityTest {

    private static View firstRow() {
        FeverReadings.store(1, "Ann", FeverReadings.today(8), 36.6f, 70);
        FeverReadings.store(2, "Bob", FeverReadings.today(21), 38.0f, 80);
        // The AsyncTask runs on the calling thread, and the idle that follows runs its main-looper
        // part, so the list has rows when the method returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MyDiaryActivity diary = Robolectric.buildActivity(MyDiaryActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The list is newest first, so child 0 is the 21 o'clock reading.
        return ((RecyclerView) diary.findViewById(R.id.diary_rv_data)).getChildAt(0);
    }

    private static List<TempEntry> stored() {
        return new TemperatureDatabase(RuntimeEnvironment.getApplication()).open().getAllRecords();
    }

    /** Lines the text takes; NATIVE graphics mode measures real glyphs. */
    private static int lines(View row, int id) {
        return ((TextView) row.findViewById(id)).getLineCount();
    }

    @Test
    public void editSavesTheChangedValues() {
        firstRow().findViewById(R.id.diary_row_rel_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lets the dialog's layout run, so the seek bars have the width release needs to
        // aim at a value.
        shadowOf(getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.dialog_add_temp_et_name)).setText("  ");
        dialog.findViewById(R.id.dialog_add_temp_btn_continue).performClick();
        assertEquals("Please enter name!", ShadowToast.getTextOfLatestToast());
        // A name of only spaces counts as empty: a toast is shown, the dialog stays open and
        // nothing is saved.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dialog_add_temp_et_name)).setText("Bobby");
        BodyTemperatureActivityTest.release((BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_cel), 33, 42, 34.8f);
        // Going from 34.8 to 36.2 checks that the Hypothermia status is cleared, not left behind.
        BodyTemperatureActivityTest.release((BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_cel), 33, 42, 36.2f);
        assertEquals("", ((TextView) dialog.findViewById(R.id.dialog_add_temp_txt_fever_status)).getText().toString());
        BodyTemperatureActivityTest.release((BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_cel), 33, 42, 39.0f);
        BodyTemperatureActivityTest.release((BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_pulse), 1, 250, 100);
        dialog.findViewById(R.id.dialog_add_temp_btn_continue).performClick();

        TempEntry bob = stored().get(0);
        assertEquals("Bobby", bob.name);
        assertEquals("39.0", bob.celsiusValue);
        assertEquals("102.2", bob.fahrenheitValue);
        assertEquals(100f, bob.pulse, 1f);
        // The edit keeps the reading's hour and time of day from its stored date; only name,
        // temperature and pulse change.
        assertEquals(21, bob.hour);
        assertEquals("09:00:00 PM", bob.onlyTime);
        // The edit replaces the reading rather than adding one, so there are still two.
        assertEquals(2, stored().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rowsSpanTheListWithDatesOnOneLineAndAReusedRowClearsItsStatus() {
        View row = firstRow();
        RecyclerView list = (RecyclerView) row.getParent();
        // left + right equal to the list width means the row has the same margin on both sides.
        assertEquals(list.getWidth(), row.getLeft() + row.getRight());
        View delete = row.findViewById(R.id.diary_row_rel_delete);
        int[] listAt = new int[2], deleteAt = new int[2];
        list.getLocationInWindow(listAt);
        delete.getLocationInWindow(deleteAt);
        // The delete button's right edge stays inside the list, so it is not cut off.
        assertTrue(deleteAt[0] + delete.getWidth() <= listAt[0] + list.getWidth());
        assertEquals(1, lines(row, R.id.diary_row_txt_year));

        Calendar september = FeverReadings.today(9);
        september.set(Calendar.MONTH, Calendar.SEPTEMBER);
        FeverReadings.store(3, "Cy", september, 34.8f, 60);
        FeverReadings.store(4, "Di", FeverReadings.today(10), 36.2f, 60);
        // A new adapter over all four stored readings, so one holder can be bound to different
        // rows in turn.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new app.temperature.DiaryAdapter(stored(), list.getContext());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Position 1 is bound to the 34.8 reading, which gives the Hypothermia status.
        adapter.bindViewHolder(holder, 1);
        assertEquals("Hypothermia", ((TextView) holder.itemView.findViewById(R.id.diary_row_txt_fever_status)).getText().toString());
        // Measuring at exactly the list width, with the height left free, makes the line counts
        // below use the real row width.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(1, lines(holder.itemView, R.id.diary_row_txt_month));
        assertEquals(1, lines(holder.itemView, R.id.diary_row_txt_year));
        // Rebinding the same holder to a reading with no status must clear both the text and the
        // background left from Hypothermia.
        adapter.bindViewHolder(holder, 0);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.diary_row_txt_fever_status)).getText().toString());
        assertNull(holder.itemView.findViewById(R.id.diary_row_rel_fever_status).getBackground());
    }

    @Test
    public void deleteAsksThenRemovesTheRow() {
        View row = firstRow();
        row.findViewById(R.id.diary_row_rel_delete).performClick();
        // No closes the dialog and keeps both readings.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_no).performClick();
        assertEquals(2, stored().size());
        row.findViewById(R.id.diary_row_rel_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        // The deleted row was child 0, the 21 o'clock reading, so the 8 o'clock one remains.
        assertEquals(1, stored().size());
        assertEquals("Ann", stored().get(0).name);
    }
}
