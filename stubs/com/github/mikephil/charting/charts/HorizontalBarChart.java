// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import chart.ChartTransformer;
import chart.FlippedTransformer;

/** A bar chart lying on its side: x runs up the view from the bottom, y values run to the right. */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ChartTransformer createTransformer() {
        return new FlippedTransformer(mViewPortHandler);
    }

    @Override
    protected void prepareValuePxMatrix() {
        mLeftAxisTransformer.prepareMatrixValuePx(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange, mXAxis.mAxisRange, mXAxis.mAxisMinimum);
    }

    @Override
    protected void barRect(RectF rect, float x, float half, float y0, float y1) {
        rect.set(y0, x + half, y1, x - half);
    }

    @Override
    protected void endPoint(float[] point, float x, float y) {
        point[0] = y;
        point[1] = x;
    }
}
