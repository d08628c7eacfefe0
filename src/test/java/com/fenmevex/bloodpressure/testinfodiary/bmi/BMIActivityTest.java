/*
 * Tests the BMI input screen. Plus and minus buttons set age and weight and a seek bar sets
 * height; calculate finishes the screen and starts the result screen with BMI, age, weight and
 * height extras. The numbers imply the starting values: 12 plus then 1 minus ends at age 30, and
 * 21 plus then 1 minus ends at weight 70, so age starts at 19, weight at 50 and height at 100 cm.
 */
package com.fenmevex.bloodpressure.testinfodiary.bmi;

import android.content.Intent;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {

    private static void click(BMIActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    /**
     * Clicks calculate once, then checks both that the screen is finishing and that the started
     * intent targets ResultActivity.
     */
    private static Intent calculate(BMIActivity activity) {
        click(activity, R.id.calculate, 1);
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void calculateOpensTheResultWithTheBmiOfTheChosenValues() {
        BMIActivity activity = Robolectric.buildActivity(BMIActivity.class).setup().get();
        click(activity, R.id.age_plus, 12);
        click(activity, R.id.age_minus, 1);
        click(activity, R.id.weight_plus, 21);
        click(activity, R.id.weight_minus, 1);
        ((IndicatorSeekBar) activity.findViewById(R.id.seekbar_min)).setProgress(175);
        assertEquals("175", ((TextView) activity.findViewById(R.id.height_txt)).getText().toString());

        Intent intent = calculate(activity);
        // 70 kg at 1.75 m gives 70 / 3.0625, about 22.86.
        assertEquals(70 / (1.75f * 1.75f), intent.getFloatExtra("BMI", 0), 0.001f);
        assertEquals("30", intent.getStringExtra("age"));
        assertEquals("70", intent.getStringExtra("weight"));
        assertEquals("175", intent.getStringExtra("height"));
    }

    @Test
    public void calculateAtOnceUsesTheShownHeight() {
        BMIActivity activity = Robolectric.buildActivity(BMIActivity.class).setup().get();
        Intent intent = calculate(activity);
        // Untouched, 50 kg at 1 m gives 50 / 1² = 50.
        assertEquals(50f, intent.getFloatExtra("BMI", 0), 0.001f);
        assertEquals("100", intent.getStringExtra("height"));
    }

    @Test
    public void switchingToInchesResetsTheHeightToTheShownInches() {
        BMIActivity activity = Robolectric.buildActivity(BMIActivity.class).setup().get();
        ((IndicatorSeekBar) activity.findViewById(R.id.seekbar_min)).setProgress(175);
        // Switching to inches shows 175 cm as 39 inches, or 3' 3"; the BMI uses 39 × 0.0254 m, and
        // the height extra is 99, the 39 inches taken back to centimetres (99.06).
        click(activity, R.id.inch_layput, 1);
        assertEquals("39", ((TextView) activity.findViewById(R.id.height_txt)).getText().toString());
        assertEquals("3' 3\"", ((TextView) activity.findViewById(R.id.height_in_feet)).getText().toString());

        Intent intent = calculate(activity);
        float metres = 39 * 0.0254f;
        assertEquals(50 / (metres * metres), intent.getFloatExtra("BMI", 0), 0.001f);
        assertEquals("99", intent.getStringExtra("height"));
    }
}
