/*
 * Handles taps on the report screen's back button by passing them to the activity's own back
 * handling, so the button acts like the system back key.
 */
package app.report.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportActivity;

public class ReportBackClickListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportBackClickListener(ReportActivity activity){
       this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
