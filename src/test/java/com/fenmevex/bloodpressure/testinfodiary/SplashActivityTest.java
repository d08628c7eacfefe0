/*
 * Checks the splash flow: after two seconds of simulated main-looper time the start button must be
 * visible, and clicking it must start the dashboard and finish the splash.
 */
package com.fenmevex.bloodpressure.testinfodiary;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startButtonShowsAfterTheIntroAndOpensTheDashboard() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the paused looper's clock forward and runs every delayed post due within
        // two seconds, so an intro delay longer than that fails the visibility check.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.binding.startButton.getVisibility());

        activity.binding.startButton.performClick();
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing confirms the splash called finish, so back from the dashboard does not
        // return to it.
        assertTrue(activity.isFinishing());
    }
}
