/*
 * On click, opens the owning fragment's date picker starting from its current end time and writing
 * into the end-date view. It passes false where StartDateClickListener passes true.
 */
package app.statistics;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class EndDateClickListener implements View.OnClickListener {
    public final StatisticsFragment owner;
    public final Activity activity;
    public final TextView endDateView;

    public EndDateClickListener(StatisticsFragment statisticsFragment, Activity activity, TextView endDate) {
        this.owner = statisticsFragment;
        this.activity = activity;
        this.endDateView = endDate;
    }

    @Override
    public void onClick(View view) {
        this.owner.showDatePicker(this.activity, this.owner.endTime, this.endDateView, false);
    }
}
