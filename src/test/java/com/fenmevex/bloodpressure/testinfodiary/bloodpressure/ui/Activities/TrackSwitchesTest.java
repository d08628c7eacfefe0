package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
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

import app.database.BloodSugarDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class TrackSwitchesTest {

    private static View row(Class<? extends Activity> type, int list, int position) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    @Test
    public void dataToTrackSwitchStoresTabStatus() {
        BloodSugarDatabaseHelper db = new BloodSugarDatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertTab("Statistics", 1, 0);
        db.insertTab("Blood Sugar", 1, 0);
        View statistics = row(DataToTrack.class, R.id.datatoR, 0);
        assertEquals(View.GONE, statistics.findViewById(R.id.list_itemselectionData).getVisibility());
        row(DataToTrack.class, R.id.datatoR, 1).findViewById(R.id.bg_switch).performClick();
        assertEquals(0, db.getTabs().get(1).status);
        assertTrue(MainActivity.needsRefresh);
    }

    @Test
    public void importantEventSwitchStoresEventStatus() {
        BloodSugarDatabaseHelper db = new BloodSugarDatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertEvent("Before breakfast", 0);
        row(ImportantEvent.class, R.id.impevent, 0).findViewById(R.id.ev_switch).performClick();
        assertEquals(1, db.getEvents().get(0).status);
    }
}
