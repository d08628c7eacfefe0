/*
 * Switches the statistics screen to the fourth tab. Only the fourth header and content are made
 * visible, and the fourth button gets the selected background while the other three get the normal
 * one. The other three tab listeners repeat this pattern for their own tab, so any new tab's views
 * must be hidden in each of them as well.
 */
package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StatisticsActivity;
import com.fenmevex.bloodpressurechecker.R;

public class StatisticsTabFourListener implements View.OnClickListener {

    public final StatisticsActivity activity;

    public StatisticsTabFourListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabOneHeader.setVisibility(View.GONE);
        activity.tabTwoHeader.setVisibility(View.GONE);
        activity.tabThreeHeader.setVisibility(View.GONE);
        activity.tabFourHeader.setVisibility(View.VISIBLE);

        activity.tabOneContent.setVisibility(View.GONE);
        activity.tabTwoContent.setVisibility(View.GONE);
        activity.tabThreeContent.setVisibility(View.GONE);
        activity.tabFourContent.setVisibility(View.VISIBLE);

        activity.tabOneButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.tabTwoButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.tabThreeButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.tabFourButton.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        // Runs after the views are switched, so the fourth tab is already showing when its data is
        // loaded into it.
        activity.loadTabFour();
    }
}
