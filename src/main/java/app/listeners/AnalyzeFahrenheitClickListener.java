/*
 * Click handler that only calls the Analyze activity's openDataScreen; the Celsius, pulse and
 * data-button listeners do the same thing.
 */
package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.AnalyzeActivity;

public class AnalyzeFahrenheitClickListener implements View.OnClickListener {
    public final AnalyzeActivity activity;

    public AnalyzeFahrenheitClickListener(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openDataScreen();
    }
}
