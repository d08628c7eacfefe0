/*
 * Clicks each row and button of the exit screen and checks the intent it starts or whether the
 * screen finishes.
 */
package com.fenmevex.bloodpressure.testinfodiary;

import android.content.Intent;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void rowsOpenTheStorePages() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Rate opens this package's store listing, More opens MORE_APPS_URL, and Share wraps its
        // intent in a chooser; none of them finishes the screen.
        activity.findViewById(R.id.linearRateUs).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.linearMore).performClick();
        assertEquals(ExitActivity.MORE_APPS_URL, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.linearShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void yesAndNoBothCloseTheExitScreen() {
        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Both answers finish the screen, so each is checked on its own freshly built activity.
        yes.findViewById(R.id.tv_yes).performClick();
        assertTrue(yes.isFinishing());
        ExitActivity no = Robolectric.buildActivity(ExitActivity.class).setup().get();
        no.findViewById(R.id.tv_no).performClick();
        assertTrue(no.isFinishing());
    }
}
