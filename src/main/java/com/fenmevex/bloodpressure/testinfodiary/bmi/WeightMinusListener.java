package com.fenmevex.bloodpressure.testinfodiary.bmi;

import android.view.View;

/**
 * Takes one kilogram off the weight shown on the BMI screen and off the weight the BMI is computed
 * from, down to 1.
 */
public class WeightMinusListener implements View.OnClickListener {
    public final BMIActivity activity;

    public WeightMinusListener(BMIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stops at 1. weight follows defaultWeight so the BMI uses the shown value.
        if (activity.defaultWeight > 1) {
            activity.defaultWeight--;
            activity.weight = activity.defaultWeight;
            activity.weightText.setText(String.valueOf(activity.defaultWeight));
        }
    }
}
