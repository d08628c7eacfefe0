/*
 * Switches the statistics screen to the first tab. Only the first header and content are made
 * visible, and the first button is marked selected while the other three get the normal
 * background. The same show-one, hide-three pattern is repeated in each tab listener, so the four
 * must be kept in step.
 */
package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StatisticsActivity;
import com.fenmevex.bloodpressurechecker.R;

public class StatisticsTabOneListener implements View.OnClickListener {

    public final StatisticsActivity activity;

    public StatisticsTabOneListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabOneHeader.setVisibility(View.VISIBLE);
        activity.tabTwoHeader.setVisibility(View.GONE);
        activity.tabThreeHeader.setVisibility(View.GONE);
        activity.tabFourHeader.setVisibility(View.GONE);

        activity.tabOneContent.setVisibility(View.VISIBLE);
        activity.tabTwoContent.setVisibility(View.GONE);
        activity.tabThreeContent.setVisibility(View.GONE);
        activity.tabFourContent.setVisibility(View.GONE);

        activity.tabOneButton.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.tabTwoButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.tabThreeButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.tabFourButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        // Called last, once the first tab's views are visible, so its data fills a tab that is
        // already on screen.
        activity.loadTabOne();
    }
}
