/*
 * Switches the statistics screen to the second tab. Only the second header and content stay
 * visible, and the second button gets the selected background while the first, third and fourth
 * are reset to normal. The four tab listeners share this structure, so altering one tab's views
 * means editing every listener.
 */
package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StatisticsActivity;
import com.fenmevex.bloodpressurechecker.R;

public class StatisticsTabTwoListener implements View.OnClickListener {

    public final StatisticsActivity activity;

    public StatisticsTabTwoListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabOneHeader.setVisibility(View.GONE);
        activity.tabTwoHeader.setVisibility(View.VISIBLE);
        activity.tabThreeHeader.setVisibility(View.GONE);
        activity.tabFourHeader.setVisibility(View.GONE);

        activity.tabOneContent.setVisibility(View.GONE);
        activity.tabTwoContent.setVisibility(View.VISIBLE);
        activity.tabThreeContent.setVisibility(View.GONE);
        activity.tabFourContent.setVisibility(View.GONE);

        activity.tabOneButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.tabTwoButton.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.tabThreeButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.tabFourButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        // Invoked after the second tab is made visible, so its content is loaded into a tab
        // already on screen.
        activity.loadTabTwo();
    }
}
