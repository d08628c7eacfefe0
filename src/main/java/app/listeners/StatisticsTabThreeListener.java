/*
 * Switches the statistics screen to the third tab. Its header and content become the only visible
 * ones, and its button takes the selected background while buttons one, two and four revert to
 * normal. Each tab listener repeats this pattern, so changes to the tab set must be made in all
 * four.
 */
package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StatisticsActivity;
import com.fenmevex.bloodpressurechecker.R;

public class StatisticsTabThreeListener implements View.OnClickListener {

    public final StatisticsActivity activity;

    public StatisticsTabThreeListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabOneHeader.setVisibility(View.GONE);
        activity.tabTwoHeader.setVisibility(View.GONE);
        activity.tabThreeHeader.setVisibility(View.VISIBLE);
        activity.tabFourHeader.setVisibility(View.GONE);

        activity.tabOneContent.setVisibility(View.GONE);
        activity.tabTwoContent.setVisibility(View.GONE);
        activity.tabThreeContent.setVisibility(View.VISIBLE);
        activity.tabFourContent.setVisibility(View.GONE);

        activity.tabOneButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.tabTwoButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.tabThreeButton.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.tabFourButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        // Loading happens only after the visibility and button states are updated, so the third
        // tab is shown before its data arrives.
        activity.loadTabThree();
    }
}
