/*
 * Records which report type the user picked in the spinner by storing it on the report activity,
 * where ReportDataFiller reads it when it loads.
 */
package app.report.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportActivity;
import com.fenmevex.bloodpressurechecker.R;

public class ReportTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final ReportActivity activity;

    public ReportTypeSelectListener(ReportActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as an index into R.array.typeList, so the spinner has to list its
        // items in that array's order.
        activity.selectedType = activity.getResources().getStringArray(R.array.typeList)[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
