package com.fenmevex.bloodpressure.testinfodiary.bmi;

import android.view.View;

/**
 * Adds one kilogram to the weight shown on the BMI screen and to the weight the BMI is computed from.
 */
public class WeightPlusListener implements View.OnClickListener {
    public final BMIActivity activity;

    public WeightPlusListener(BMIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.defaultWeight++;
        // Kept equal to defaultWeight so the BMI uses the shown value. There is no upper bound.
        activity.weight = activity.defaultWeight;
        activity.weightText.setText(String.valueOf(activity.defaultWeight));
    }
}
