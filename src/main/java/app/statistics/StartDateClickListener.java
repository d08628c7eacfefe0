/*
 * On click, opens the owning fragment's date picker starting from its current start time and
 * writing into the start-date view. It passes true where EndDateClickListener passes false.
 */
package app.statistics;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class StartDateClickListener implements View.OnClickListener {
    public final StatisticsFragment owner;
    public final Activity activity;
    public final TextView startDateView;

    public StartDateClickListener(StatisticsFragment statisticsFragment, Activity activity, TextView startDate) {
        this.owner = statisticsFragment;
        this.activity = activity;
        this.startDateView = startDate;
    }

    @Override
    public void onClick(View view) {
        this.owner.showDatePicker(this.activity, this.owner.startTime, this.startDateView, true);
    }
}
