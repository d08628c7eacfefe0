package app.report.listeners;

import android.view.View;

import c3.k_2;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportActivity;

/**
 * Shows the progress indicator while the report loads and hides it once loading ends.
 */
public class ReportLoadingListener extends c3.b_2 {
    public final ReportActivity activity;

    public ReportLoadingListener(ReportActivity activity){
        this.activity = activity;
    }

    /**
     * Makes the progress indicator visible; the error argument is not used.
     */
    @Override
    public void c(k_2 error) {
        activity.binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
        // Hides the progress indicator again.
        activity.binding.progress.setVisibility(View.GONE);
    }
}
