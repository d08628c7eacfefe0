/*
 * Robolectric tests of the statistics screen's tabs: each test stores fever readings through
 * FeverReadings, builds StatisticsActivity and reads back the bar entries of the chart behind each
 * tab. Clicking a tab's layout switches the charts. The tests check which charts and whether the
 * no-data label are hidden or shown. Readings are stored before the activity is built because the
 * charts are checked straight after setup.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.view.View;

import com.fenmevex.bloodpressurechecker.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    /**
     * Copies the entries of the chart's first data set in index order; a chart never given data
     * returns null from getData(), so this throws NullPointerException rather than returning an
     * empty list.
     */
    private static List<BarEntry> bars(StatisticsActivity a, int chartId) {
        IBarDataSet set = ((BarChart) a.findViewById(chartId)).getData().getDataSets().get(0);
        List<BarEntry> bars = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            bars.add(set.getEntryForIndex(i));
        }
        return bars;
    }

    @Test
    public void eachTabChartsItsPeriodsReadings() {
        FeverReadings.store(1, "Ann", FeverReadings.yearsAgo(1), 36.6f, 70);
        FeverReadings.store(2, "Ann", FeverReadings.today(8), 38.0f, 80);
        FeverReadings.store(3, "Ann", FeverReadings.today(20), 37.0f, 90);
        StatisticsActivity a = Robolectric.buildActivity(StatisticsActivity.class).setup().get();

        List<BarEntry> today = bars(a, R.id.statistics_bar_chart_today);
        assertEquals(2, today.size());
        // Bars on the today chart sit at x 8 and 20, matching today(8) and today(20), with each
        // reading's temperature as y; the yearsAgo(1) reading is absent.
        assertEquals(8f, today.get(0).getX(), 0f);
        assertEquals(38.0f, today.get(0).getY(), 0f);
        assertEquals(20f, today.get(1).getX(), 0f);

        a.findViewById(R.id.statistics_rel_monthly).performClick();
        List<BarEntry> month = bars(a, R.id.statistics_bar_chart_month);
        assertEquals(1, month.size());
        // One month bar with 37.5, the mean of 38.0 and 37.0 from the two current readings; the
        // yearsAgo(1) reading does not count.
        assertEquals(37.5f, month.get(0).getY(), 0f);
        assertEquals(View.GONE, a.findViewById(R.id.statistics_bar_chart_today).getVisibility());

        a.findViewById(R.id.statistics_rel_yearly).performClick();
        assertEquals(1, bars(a, R.id.statistics_bar_chart_year).size());
        a.findViewById(R.id.statistics_rel_all).performClick();
        assertEquals(3, bars(a, R.id.statistics_bar_chart_all).size());
        assertEquals(View.GONE, a.findViewById(R.id.lbl_no_data).getVisibility());
    }

    @Test
    public void aTabWithoutReadingsShowsTheNoDataLabel() {
        FeverReadings.store(1, "Ann", FeverReadings.yearsAgo(2), 36.6f, 70);
        StatisticsActivity a = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lbl_no_data).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.statistics_bar_chart_today).getVisibility());

        a.findViewById(R.id.statistics_rel_all).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.lbl_no_data).getVisibility());
        assertEquals(1, bars(a, R.id.statistics_bar_chart_all).size());
    }
}
