/*
 * Applies the period chosen in a filter dialog to the owning statistics fragment. It stores the
 * chosen period text and index, closes the dialog, reloads the chart for the selected tab and then
 * swaps the filter icon.
 */
package app.statistics;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;

import com.fenmevex.bloodpressurechecker.R;

public class ApplyFilterListener implements View.OnClickListener {
    public final StatisticsFragment owner;
    public final String[] periods;
    public final Spinner spinner;
    public final AlertDialog dialog;

    public ApplyFilterListener(StatisticsFragment statisticsFragment, String[] periods, Spinner periodSpinner, AlertDialog alertDialog) {
        this.owner = statisticsFragment;
        this.periods = periods;
        this.spinner = periodSpinner;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // The spinner position indexes periods, so the spinner and the array must list the same
        // entries in the same order.
        this.owner.dateFilter = this.periods[this.spinner.getSelectedItemPosition()];
        this.owner.selectedPeriodIndex = this.spinner.getSelectedItemPosition();

        this.dialog.dismiss();

        this.owner.loadChartData(this.owner.selectedTab);
        // The all-records choice resets both start and end time to the current time and shows the
        // filter2 icon. Any other period shows the filter icon. The chart is loaded before this
        // reset.
        if (owner.dateFilter.equalsIgnoreCase(owner.getString(R.string.all_record))) {
            this.owner.startTime = System.currentTimeMillis();
            this.owner.endTime = System.currentTimeMillis();

            this.owner.filterButton.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.filter2));
        } else {
            this.owner.filterButton.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.filter));
        }
        Log.e("filterSelectedItem", this.owner.dateFilter);
    }
}
