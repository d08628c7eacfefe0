// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import chart.ChartUtils;
import chart.ChartViewPort;

/** Keeps the data and settings; without data it shows the library's "no data" line. No touch, no animation. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected boolean mTouchEnabled = true;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected ChartViewPort mViewPortHandler = new ChartViewPort();
    protected float mMinOffset = 15f;
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MPAndroidChart's Utils.init: the dp conversions need the display metrics
        ChartUtils.displayMetrics = context.getResources().getDisplayMetrics();
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(ChartUtils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        // Unlike MPAndroidChart, which on new data also sets default value formatters and
        // recalculates bounds and offsets, this stub only stores the data and redraws.
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.chartWidth = w;
        mViewPortHandler.chartHeight = h;
        float offset = ChartUtils.convertDpToPixel(mMinOffset);
        // Offsets are fixed at the minimum on all sides; MPAndroidChart widens them for axis
        // labels and the legend.
        mViewPortHandler.setOffsets(offset, offset, offset, offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        drawChart(canvas);
    }

    protected abstract void drawChart(Canvas canvas);
}
