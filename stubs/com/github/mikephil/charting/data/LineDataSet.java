// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

import chart.ChartUtils;

/** The entries of one line and how it is drawn: colour, width, circles, filled area, its legend entry. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    protected boolean mVisible = true;
    protected Legend.LegendForm mForm = Legend.LegendForm.DEFAULT;
    protected float mFormSize = 8f;
    protected float mFormLineWidth = 3f;
    protected DashPathEffect mFormLineDashEffect;
    protected float mLineWidth = 2.5f;
    protected DashPathEffect mDashPathEffect;
    protected DashPathEffect mHighlightDashPathEffect;
    protected int mCircleColor = Color.rgb(140, 234, 255);
    protected float mCircleRadius = 8f;
    protected boolean mDrawCircleHole = true;
    protected boolean mDrawFilled = false;
    protected int mFillAlpha = 85;
    protected ValueFormatter mValueFormatter;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public Legend.LegendForm getForm() {
        return mForm;
    }

    public void setForm(Legend.LegendForm form) {
        mForm = form;
    }

    public void setFormSize(float formSize) {
        mFormSize = formSize;
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }

    public void setFormLineDashEffect(DashPathEffect dashPathEffect) {
        mFormLineDashEffect = dashPathEffect;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = ChartUtils.convertDpToPixel(size);
    }

    /** Zero intervals leave the line solid. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        // MPAndroidChart builds the dash effect whatever the intervals are.
        mDashPathEffect = lineLength > 0f && spaceLength > 0f ? new DashPathEffect(new float[]{lineLength, spaceLength}, phase) : null;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return mDashPathEffect;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        mLineWidth = ChartUtils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /**
     * Any radius is taken here, unlike MPAndroidChart, which ignores radii below 1 and logs an
     * error.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = ChartUtils.convertDpToPixel(radius);
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    /**
     * Gives null until a formatter is set, unlike MPAndroidChart, which gives its default
     * formatter then.
     */
    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
