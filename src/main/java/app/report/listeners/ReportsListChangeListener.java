/*
 * Reloads the whole saved-reports screen on any list item event. The position and code are
 * ignored, so every event leads to the same reload.
 */
package app.report.listeners;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportsListActivity;

import util.ListChangeCallback;

public class ReportsListChangeListener implements ListChangeCallback {
    public final ReportsListActivity activity;

    public ReportsListChangeListener(ReportsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, int code) {
        activity.reload();
    }
}
