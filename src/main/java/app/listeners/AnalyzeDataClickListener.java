/*
 * Click handler on the data screen that only asks the activity to show its export dialog; the
 * clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.AnalyzeDataActivity;

public class AnalyzeDataClickListener implements View.OnClickListener {

    public final AnalyzeDataActivity activity;

    public AnalyzeDataClickListener(AnalyzeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showExportDialog();
    }
}
