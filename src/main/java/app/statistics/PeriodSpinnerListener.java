/*
 * Shows the custom period container only while the spinner's selected item matches the
 * select-period string, ignoring case, and hides it for every other choice.
 */
package app.statistics;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fenmevex.bloodpressurechecker.R;

public class PeriodSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final StatisticsFragment owner;
    public final Spinner spinner;
    public final LinearLayout periodContainer;

    public PeriodSpinnerListener(StatisticsFragment statisticsFragment, Spinner periodSpinner, LinearLayout periodContainer) {
        this.owner = statisticsFragment;
        this.spinner = periodSpinner;
        this.periodContainer = periodContainer;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Compares the selected item's text with the localized select_period string instead of
        // using the position passed in.
        this.periodContainer.setVisibility(this.spinner.getSelectedItem().toString().equalsIgnoreCase(owner.getString(R.string.select_period)) ? View.VISIBLE : View.GONE);
    }

    /**
     * A cleared selection does nothing, so the container keeps its last visibility.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
