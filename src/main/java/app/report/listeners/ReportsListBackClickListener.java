/*
 * Handles taps on the saved-reports screen's back button by passing them to the activity's own
 * back handling, the same as the system back key.
 */
package app.report.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportsListActivity;

public class ReportsListBackClickListener implements View.OnClickListener {
    public final ReportsListActivity activity;

    public ReportsListBackClickListener(ReportsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
