/*
 * Robolectric tests for the main screen: the first-start disclaimer and seeding, the menu routes,
 * how the tabs follow the tracked-data switches, and the add button on whichever list page comes
 * first. Tabs are read as page titles from the view pager's adapter. The database and shared
 * preferences last for the whole test method, so a second activity built in the same test sees
 * what the first one wrote.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportActivity;
import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.database.BloodSugarDatabaseHelper;
import app.statistics.BloodPressureFragment;
import app.statistics.MedicationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Titles come from the pager adapter for each tab index, so the list shows both tab order and
     * pager order.
     */
    private static List<String> tabTitles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            titles.add(activity.viewPager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    @Test
    public void firstStartShowsTheDisclaimerAndTheSeededTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // On a fresh install the disclaimer is the latest dialog, and accepting it sets the flag
        // checked below.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getSharedPreferences("userPref", Context.MODE_PRIVATE).getBoolean("IS_DRIVE_TERMS_ACCEPT", false));
        // Ten events and six tabs are the defaults seeded on first start.
        assertEquals(10, new BloodSugarDatabaseHelper(context).getEvents().size());
        assertEquals(List.of("Statistics", "Blood Sugar", "Medication", "Blood Pressure", "Weight", "A1C"), tabTitles(activity));

        // accepted once: the next start neither asks again nor seeds again
        ShadowDialog.reset();
        // After ShadowDialog.reset, a null latest dialog proves the second start showed no
        // disclaimer, and six tabs proves it did not seed the tabs a second time.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(6, again.tabLayout.getTabCount());
    }

    @Test
    public void menuOpensReportAndSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu items are clicked through the shadow, and each started intent is taken off its
        // queue in order.
        shadowOf(activity).clickMenuItem(R.id.report);
        assertEquals(ReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingATabOffRemovesItsTabOnReturn() {
        // The controller is kept so the main activity can be paused and resumed around the trip to
        // DataToTrack, the way it would be when another screen covers it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // Settings > Data to track: the Medication switch (row 2; row 0 is the hidden Statistics row)
        controller.pause();
        DataToTrack track = Robolectric.buildActivity(DataToTrack.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) track.findViewById(R.id.datatoR)).getChildAt(2).findViewById(R.id.bg_switch).performClick();
        // Resuming is what makes the main screen rebuild its tabs from the switch just changed.
        controller.resume();
        shadowOf(getMainLooper()).idle();

        assertEquals(List.of("Statistics", "Blood Sugar", "Blood Pressure", "Weight", "A1C"), tabTitles(activity));
        // the page under each tab is that tab's list, not the one that held its position before
        boolean medicationShown = false;
        boolean pressureShown = false;
        // Walking the attached fragments shows that no medication page is left and that a blood
        // pressure page is now present.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            medicationShown |= f instanceof MedicationFragment;
            pressureShown |= f instanceof BloodPressureFragment;
        }
        assertFalse(medicationShown);
        assertTrue(pressureShown);
    }

    @Test
    public void aListPageThatComesFirstOpensWithItsAddButton() {
        // A first start so the tab rows the loop updates already exist.
        Robolectric.buildActivity(MainActivity.class).setup();
        BloodSugarDatabaseHelper db = new BloodSugarDatabaseHelper(RuntimeEnvironment.getApplication());
        ContentValues off = new ContentValues();
        off.put("TabStatus", 0);
        // with Statistics off the Blood Sugar list is the first page, then with Blood Sugar off too the Medication list
        for (String tab : new String[]{"Statistics", "Blood Sugar"}) {
            // The update is cumulative: in the second pass both Statistics and Blood Sugar are
            // off.
            db.getWritableDatabase().update("Tab", off, "TabName = ?", new String[]{tab});
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(getMainLooper()).idle();
            // getItem(0) is the fragment for the first page, which must be marked visible to the
            // user.
            Fragment first = ((androidx.fragment.app.FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(0);
            assertTrue(first.getUserVisibleHint());
            // The expected button follows the loop: the blood sugar add button in the first pass,
            // the medication one in the second.
            assertTrue(first.getView().findViewById(tab.equals("Statistics") ? R.id.BS_floating : R.id.MD_floating).isShown());
        }
    }
}
