// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import chart.ChartTransformer;

/** A chart on an x axis and a left y axis: values reach pixels through the left axis transformer. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    protected ChartTransformer mLeftAxisTransformer;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftAxisTransformer = createTransformer();
    }

    protected ChartTransformer createTransformer() {
        return new ChartTransformer(mViewPortHandler);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        // The right axis is never calculated or drawn, unlike MPAndroidChart, which handles both
        // axes.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
    }

    protected void prepareValuePxMatrix() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
    }

    /** The data is clipped to the content area; values and icons are drawn on top, unclipped. */
    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        prepareValuePxMatrix();
        mLeftAxisTransformer.prepareMatrixOffset(false);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.contentRect);
        drawData(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawValues(Canvas canvas);
}
