/*
 * Drives the diary's main screen under Robolectric. Readings go in through the database helper or
 * the entry screen, and a pause and resume of MainActivity makes its pages reload. The list, the
 * chart and the filter dialog are then read back from the fragments' fields. Each test starts from
 * a freshly set-up MainActivity with the notice already accepted. After each click that posts
 * work, the main looper is idled so its effect is in place for the next assertion.
 */
package app.statistics;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateBloodSugarDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateWeightDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.MainActivity;
import com.fenmevex.bloodpressurechecker.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.adapter.BloodSugarAdapter;
import app.database.BloodSugarDatabaseHelper;
import model.BloodSugarRecord;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SugarDiaryMainTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    BloodSugarDatabaseHelper db;

    @Before
    public void setUp() {
        // Writes the key that UnitPreferences.setDriveTermsAccepted writes before the activity is
        // built, so start-up finds the notice accepted.
        RuntimeEnvironment.getApplication().getSharedPreferences("userPref", 0).edit().putBoolean("IS_DRIVE_TERMS_ACCEPT", true).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Readings written through this helper reach the pages only when those reload, as after
        // comeBack.
        db = new BloodSugarDatabaseHelper(activity);
    }

    <T extends Fragment> T page(Class<T> type) {
        // Returns the first attached fragment of the type; with none attached it throws an
        // AssertionError naming the class, failing the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // March 2024 with the smaller fields cleared, so at(4, 20) is 4 March 2024 at 20:00 local
        // time.
        c.set(2024, Calendar.MARCH, day, hour, 0);
        return c.getTimeInMillis();
    }

    void save(float mmol, long when) {
        // The mg/dL value is mmol times 18.018, so save(5f, ...) stores 90.09 alongside 5.0.
        db.saveBloodSugar(mmol * 18.018f, mmol, "1", when, "", "");
    }

    /** leaving the screen and coming back reloads every page */
    void comeBack() {
        // Pausing and resuming makes the pages reload; idling then runs what they posted to the
        // main looper.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
    }

    List<Float> chartValues() {
        List<Float> values = new ArrayList<>();
        // Gathers the y value of every entry, one data set after another; an empty chart's
        // getData() is null, which is why aTypeWithoutRecordsLeavesNoOldLines checks that
        // directly.
        LineData data = page(StatisticsFragment.class).chart.getData();
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) values.add(set.getEntryForIndex(i).getY());
        }
        return values;
    }

    List<String> listed(RecyclerView list) {
        // A RecyclerView creates its rows only on layout, so it is measured and laid out at 1000
        // by 4000 pixels, room for every row here, before its children are read in screen order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.BSsugarCon)).getText().toString());
        }
        return texts;
    }

    @Test
    public void recordsAddedOnTheEntryScreenAppearNewestFirstAndInTheChart() {
        BloodSugarFragment list = page(BloodSugarFragment.class);
        assertEquals(View.VISIBLE, list.emptyImage.getVisibility());
        for (String value : new String[]{"5.5", "7.2"}) {
            list.addButton.performClick();
            // The add button starts the entry screen for a result; that intent builds the entry
            // screen while the main activity is paused behind it.
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            controller.pause();
            CreateBloodSugarDetail entry = Robolectric.buildActivity(CreateBloodSugarDetail.class, request).setup().get();
            ((EditText) entry.findViewById(R.id.BS_sugarconcentration)).setText(value);
            if (value.equals("5.5")) {
                // the first one a day earlier
                entry.findViewById(R.id.BS_date).performClick();
                DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
                Calendar yesterday = Calendar.getInstance();
                yesterday.add(Calendar.DAY_OF_MONTH, -1);
                // Moving 5.5 back a day makes 7.2 the newer reading, so the list shows 7.2 first
                // and the chart shows 5.5 first.
                date.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
                date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(getMainLooper()).idle();
            }
            // clickMenuItem returns true only when the entry screen handled the save item.
            assertTrue(shadowOf(entry).clickMenuItem(R.id.bg_save));
            comeBack();
        }
        assertEquals(List.of("7.2", "5.5"), listed(list.recyclerView));
        assertEquals(View.GONE, list.emptyImage.getVisibility());
        // the chart runs oldest to newest
        assertEquals(List.of(5.5f, 7.2f), chartValues());
    }

    @Test
    public void averagePerDayShowsOnePointPerDay() {
        // 4 March averages (5 + 7) / 2 = 6 and 5 March has only 9, so the per-day chart shows 6
        // and 9 where the raw chart shows three points.
        save(5f, at(4, 8));
        save(7f, at(4, 20));
        save(9f, at(5, 8));
        comeBack();
        assertEquals(3, chartValues().size());

        StatisticsFragment statistics = page(StatisticsFragment.class);
        statistics.periodSpinner.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("Average Per Day", statistics.selectedPeriod);
        assertEquals(List.of(6f, 9f), chartValues());
        // The x axis label for index 0 is the first day's date.
        assertEquals("4 Mar", statistics.chart.getXAxis().getValueFormatter().getAxisLabel(0f, null));
    }

    @Test
    public void aFilterToARangeShowsOnlyItsRecords() {
        // Readings on 1, 10 and 20 March; the range from 5 to 15 March keeps only the 6 from 10
        // March.
        save(5f, at(1, 8));
        save(6f, at(10, 8));
        save(7f, at(20, 8));
        comeBack();
        StatisticsFragment statistics = page(StatisticsFragment.class);

        statistics.filterButton.performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner period = filter.findViewById(R.id.timePeriodSpinner);
        // The last period choice is the one that shows the start and end fields, seen as periodTV
        // turning visible.
        period.setSelection(period.getCount() - 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, filter.findViewById(R.id.periodTV).getVisibility());
        pick(filter.findViewById(R.id.startTime), 5);
        pick(filter.findViewById(R.id.endTime), 15);
        filter.findViewById(R.id.save).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(List.of(6f), chartValues());
    }

    /**
     * Opens the field's date picker, sets that day of March 2024, confirms it and idles the main
     * looper.
     */
    static void pick(View field, int day) {
        field.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, Calendar.MARCH, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void multiSelectDeleteRemovesTheChosenRows() {
        save(5f, at(1, 8));
        save(6f, at(2, 8));
        save(7f, at(3, 8));
        comeBack();
        BloodSugarFragment list = page(BloodSugarFragment.class);
        assertEquals(List.of("7.0", "6.0", "5.0"), listed(list.recyclerView));

        // A long click on the first row (7.0) starts selection; the list is laid out again before
        // the third row (5.0) is clicked to add it.
        list.recyclerView.getChildAt(0).performLongClick();
        listed(list.recyclerView);
        list.recyclerView.getChildAt(2).performClick();
        BloodSugarAdapter adapter = list.adapter;
        // Invokes the first action-mode menu item directly through the adapter's callback, then
        // confirms the dialog it opens.
        adapter.actionCallback.onActionItemClicked(adapter.actionMode, adapter.actionMode.getMenu().getItem(0));
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // Only the unselected 6.0 reading is left, in the database and in the list.
        List<BloodSugarRecord> left = db.getBloodSugars();
        assertEquals(1, left.size());
        assertEquals(6f, left.get(0).sugarConcentrationMmol, 0.001f);
        assertEquals(List.of("6.0"), listed(list.recyclerView));
    }

    @Test
    public void eventAveragesListTheLastDaysPerEvent() {
        // Both readings fall within the week, so the first event row averages (5 + 7) / 2 = 6; the
        // last row is the all-events summary.
        save(5f, System.currentTimeMillis());
        save(7f, System.currentTimeMillis() - 2 * 86400000L);
        comeBack();
        StatisticsFragment statistics = page(StatisticsFragment.class);
        assertEquals("Before breakfast", statistics.records.get(0).eventName);
        assertEquals(6f, statistics.records.get(0).week, 0.01f);
        assertEquals("All Events", statistics.records.get(statistics.records.size() - 1).eventName);
    }

    @Test
    public void pressureCheckboxesHideAndShowTheirLines() {
        // Written with no reload; selecting Blood Pressure loads it, and the chart holds systolic,
        // diastolic and pulse in that order.
        db.insertBloodPressureRecord(120, 80, 70, "Right", at(1, 8), "", "");
        StatisticsFragment statistics = page(StatisticsFragment.class);
        statistics.tabSpinner.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, statistics.systolicCheck.getVisibility());
        assertEquals(List.of(120f, 80f, 70f), chartValues());

        // Each click toggles only the systolic line, hidden after the first and shown after the
        // second, while diastolic stays visible.
        statistics.systolicCheck.performClick();
        assertFalse(statistics.systolicDataSet.isVisible());
        assertTrue(statistics.diastolicDataSet.isVisible());
        statistics.systolicCheck.performClick();
        assertTrue(statistics.systolicDataSet.isVisible());
    }

    @Test
    public void aTypeWithoutRecordsLeavesNoOldLines() {
        db.insertBloodPressureRecord(120, 80, 70, "Right", at(1, 8), "", "");
        StatisticsFragment statistics = page(StatisticsFragment.class);
        // spinner: Blood Sugar, Blood Pressure, Weight, A1C; only Blood Pressure has records
        for (int empty : new int[]{0, 3}) {
            // Each pass first draws the three pressure points, then switches to an empty type; the
            // chart must end with no data, not the old lines.
            statistics.tabSpinner.setSelection(1);
            shadowOf(getMainLooper()).idle();
            assertEquals(3, chartValues().size());
            statistics.tabSpinner.setSelection(empty);
            shadowOf(getMainLooper()).idle();
            assertNull(statistics.chart.getData());
        }
    }

    @Test
    public void quickAddMenuOpensTheEntryScreenOfItsType() {
        FloatingActionMenu menu = page(StatisticsFragment.class).floatingMenu;
        List<String> labels = new ArrayList<>();
        FloatingActionButton weight = null;
        // Only children with label text are counted, so labels holds the entry buttons in menu
        // order, and the Weight one must open the weight entry screen.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && ((FloatingActionButton) child).getLabelText() != null) {
                labels.add(((FloatingActionButton) child).getLabelText());
                if ("Weight".equals(((FloatingActionButton) child).getLabelText())) weight = (FloatingActionButton) child;
            }
        }
        assertEquals(List.of("Blood Sugar", "Medication", "Blood Pressure", "Weight", "A1C"), labels);
        weight.performClick();
        assertEquals(CreateWeightDetail.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
