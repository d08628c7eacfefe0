// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

import chart.ChartUtils;

/**
 * Bars as rectangles in their data set's colours, taken in turn; a stacked entry draws each of its
 * values as a segment on top of the previous one (negative values downward from zero).
 */
public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mFitBars = false;
    private final Paint mRenderPaint = new Paint();
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mValueFormat = new DecimalFormat("###,###,##0.0");
    private final RectF mBarRect = new RectF();
    private final float[] mPoint = new float[2];

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** With fit bars the x axis takes in the whole width of the first and last bar. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected void calcMinMax() {
        float half = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        // Only the left axis is sized, from every set; MPAndroidChart also sizes the right axis,
        // each axis from its own sets.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
    }

    /** The rectangle in value space of the segment from y0 to y1 of the bar at x. */
    protected void barRect(RectF rect, float x, float half, float y0, float y1) {
        rect.set(x - half, y1, x + half, y0);
    }

    /** The value-space point where the segment of the bar at x ends at y. */
    protected void endPoint(float[] point, float x, float y) {
        point[0] = x;
        point[1] = y;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            int segment = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                float pos = 0f;
                float neg = 0f;
                for (float v : vals) {
                    float start = v >= 0f ? pos : neg;
                    float end = start + v;
                    if (v >= 0f) pos = end; else neg = end;
                    barRect(mBarRect, e.getX(), half, start, end);
                    mLeftAxisTransformer.rectValueToPixel(mBarRect);
                    mRenderPaint.setColor(set.getColor(segment++));
                    canvas.drawRect(mBarRect, mRenderPaint);
                }
            }
        }
    }

    /** A value label and the entry's icon (moved by the set's icons offset) at the end of each segment. */
    @Override
    protected void drawValues(Canvas canvas) {
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled() && !set.isDrawIconsEnabled()) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            MPPointF offset = set.getIconsOffset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                float pos = 0f;
                float neg = 0f;
                for (float v : vals) {
                    float end = (v >= 0f ? pos : neg) + v;
                    if (v >= 0f) pos = end; else neg = end;
                    endPoint(mPoint, e.getX(), end);
                    mLeftAxisTransformer.pointValuesToPixel(mPoint);
                    if (set.isDrawValuesEnabled()) {
                        // Labels use a fixed one-decimal format at the segment end; MPAndroidChart
                        // uses the set's value formatter and moves the label by a value offset.
                        canvas.drawText(mValueFormat.format(v), mPoint[0], mPoint[1], mValuePaint);
                    }
                    Drawable icon = e.getIcon();
                    if (icon != null && set.isDrawIconsEnabled()) {
                        ChartUtils.drawImage(canvas, icon, (int) (mPoint[0] + offset.x), (int) (mPoint[1] + offset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }
            }
        }
    }
}
