package app.report.listeners;

import android.view.View;

import c3.k_2;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportsListActivity;

/**
 * Shows the progress indicator while the saved-reports list loads and hides it once loading ends.
 */
public class ReportsListLoadingListener extends c3.b_2 {

    public final ReportsListActivity activity;

    public ReportsListLoadingListener(ReportsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void c(k_2 error) {
        // Makes the progress indicator visible; the error argument is not used.
        activity.binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
        activity.binding.progress.setVisibility(View.GONE);
    }
}
