package com.fenmevex.bloodpressure.testinfodiary.bmi;

import android.view.View;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * Takes the height from the seek bar, in cm or in inches as the screen's unit says. It keeps the
 * height in metres for the BMI, and in cm for the result screen.
 */
public class HeightSeekListener implements OnSeekChangeListener {
    public final BMIActivity activity;

    public HeightSeekListener(BMIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        int value = seekParams.progress;
        activity.heightText.setText(String.valueOf(value));
        if (activity.cmMode) {
            // Progress is in cm, so 170 gives a height of 1.70 m and cm "170".
            activity.height = value / 100f;
            activity.cm = String.valueOf(value);
            // The feet text applies only in inch mode.
            activity.heightInFeet.setText("");
            activity.heightInFeetText.setVisibility(View.GONE);
        } else {
            // Progress is in inches, so 70 gives 1.778 m, cm "178" after rounding 177.8, and 5'
            // 10" from 70 / 12 and 70 % 12.
            activity.height = value * 0.0254f;
            activity.cm = String.valueOf(Math.round(value * 2.54f));
            activity.heightInFeet.setText(value / 12 + "' " + value % 12 + "\"");
            activity.heightInFeetText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
