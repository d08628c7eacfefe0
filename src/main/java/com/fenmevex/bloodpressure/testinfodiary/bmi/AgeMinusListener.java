package com.fenmevex.bloodpressure.testinfodiary.bmi;

import android.view.View;

/**
 * Takes one year off the age shown on the BMI screen, down to 1.
 */
public class AgeMinusListener implements View.OnClickListener {
    public final BMIActivity activity;

    public AgeMinusListener(BMIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The guard keeps the age at 1 or more.
        if (activity.defaultage > 1) {
            activity.defaultage--;
            activity.ageText.setText(String.valueOf(activity.defaultage));
        }
    }
}
