// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
