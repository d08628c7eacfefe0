package com.fenmevex.bloodpressure.testinfodiary.bmi;

import android.view.View;

/**
 * Adds one year to the age shown on the BMI screen.
 */
public class AgePlusListener implements View.OnClickListener {
    public final BMIActivity activity;

    public AgePlusListener(BMIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // There is no upper bound on the age here.
        activity.defaultage++;
        activity.ageText.setText(String.valueOf(activity.defaultage));
    }
}
