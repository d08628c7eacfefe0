/*
 * Checks that the switches on the data-to-track and important-event lists write their status to
 * the database, and that rows rebind from the stored state. row builds the given activity, idles
 * the main looper so the RecyclerView lays out, and returns the child at a position. Tabs and
 * events are inserted before row is called because the lists are read while the activity is set
 * up.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.DataToTrackAdapter;
import app.adapter.ImportantEventAdapter;
import app.database.BloodSugarDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class TrackSwitchesTest {

    /**
     * Each call builds a new activity, so rows taken by separate calls belong to separate screens.
     */
    private static View row(Class<? extends Activity> type, int list, int position) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    @Test
    public void dataToTrackSwitchStoresTabStatus() {
        BloodSugarDatabaseHelper db = new BloodSugarDatabaseHelper(RuntimeEnvironment.getApplication());
        // Two tabs, both at status 1: row 0 is Statistics and row 1 is Blood Sugar.
        db.insertTab("Statistics", 1, 0);
        db.insertTab("Blood Sugar", 1, 0);
        View statistics = row(DataToTrack.class, R.id.datatoR, 0);
        // The Statistics row hides its selection layout.
        assertEquals(View.GONE, statistics.findViewById(R.id.list_itemselectionData).getVisibility());
        // Clicking the Blood Sugar switch turns it off, stores status 0 and flags the main screen
        // for refresh.
        row(DataToTrack.class, R.id.datatoR, 1).findViewById(R.id.bg_switch).performClick();
        assertEquals(0, db.getTabs().get(1).status);
        assertTrue(MainActivity.needsRefresh);
    }

    @Test
    public void dataToTrackRowsRebindWithTheirNewState() {
        BloodSugarDatabaseHelper db = new BloodSugarDatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertTab("Statistics", 1, 0);
        db.insertTab("Blood Sugar", 1, 0);
        RecyclerView list = (RecyclerView) row(DataToTrack.class, R.id.datatoR, 0).getParent();
        DataToTrackAdapter adapter = (DataToTrackAdapter) list.getAdapter();
        DataToTrackAdapter.DataToTrackHolder statistics = (DataToTrackAdapter.DataToTrackHolder) list.getChildViewHolder(list.getChildAt(0));
        DataToTrackAdapter.DataToTrackHolder sugar = (DataToTrackAdapter.DataToTrackHolder) list.getChildViewHolder(list.getChildAt(1));
        // After the click, binding the same holder again must show the stored off state.
        sugar.trackSwitch.performClick();
        adapter.onBindViewHolder(sugar, 1);
        assertFalse(sugar.trackSwitch.isChecked());
        // the holder that showed the hidden Statistics row, reused for another tab
        adapter.onBindViewHolder(statistics, 1);
        // Binding must set the layout back to VISIBLE, since this holder had it GONE from the
        // Statistics row.
        assertEquals(View.VISIBLE, statistics.selectionLayout.getVisibility());
    }

    @Test
    public void importantEventSwitchStoresEventStatus() {
        BloodSugarDatabaseHelper db = new BloodSugarDatabaseHelper(RuntimeEnvironment.getApplication());
        // One event at status 0: clicking its switch must store 1, and a rebind must show it
        // checked.
        db.insertEvent("Before breakfast", 0);
        View row = row(ImportantEvent.class, R.id.impevent, 0);
        row.findViewById(R.id.ev_switch).performClick();
        assertEquals(1, db.getEvents().get(0).status);
        RecyclerView list = (RecyclerView) row.getParent();
        ImportantEventAdapter.ImportantEventHolder holder = (ImportantEventAdapter.ImportantEventHolder) list.getChildViewHolder(row);
        ((ImportantEventAdapter) list.getAdapter()).onBindViewHolder(holder, 0);
        assertTrue(holder.eventSwitch.isChecked());
    }
}
