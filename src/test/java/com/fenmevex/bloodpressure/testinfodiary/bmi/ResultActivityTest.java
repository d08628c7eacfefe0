/*
 * Tests the BMI result screen, which is started with BMI, age, weight and height extras. It must
 * show the BMI to two decimals with its category, and both recalculate and back must finish it and
 * start the input screen. start builds that intent, and assertInputOpened checks the finish and
 * the next started activity.
 */
package com.fenmevex.bloodpressure.testinfodiary.bmi;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private static ResultActivity start(float bmi) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("BMI", bmi).putExtra("age", "30").putExtra("weight", "70").putExtra("height", "175");
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertInputOpened(ResultActivity activity) {
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BMIActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void showsTheBmiToTwoDecimalsWithItsCategory() {
        // 70 / 1.75² is about 22.857, shown as 22.86 and falling in the normal category.
        ResultActivity activity = start(70 / (1.75f * 1.75f));
        assertEquals("22.86", text(activity, R.id.your_bmi));
        assertEquals("normal (healthy weight)", text(activity, R.id.category));
        assertEquals("Normal", text(activity, R.id.condition));
        assertEquals("30", text(activity, R.id.age));
        assertEquals("175", text(activity, R.id.height_result));
    }

    @Test
    public void recalculateReturnsToTheInput() {
        // Recalculate must finish this screen and start the input screen, the same result back
        // gives below.
        ResultActivity activity = start(22.86f);
        activity.findViewById(R.id.recalculate).performClick();
        assertInputOpened(activity);
    }

    @Test
    public void backReturnsToTheInput() {
        ResultActivity activity = start(22.86f);
        activity.onBackPressed();
        assertInputOpened(activity);
    }
}
