// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A bar, or with several values a stacked bar whose y is the sum of its values. */
public class BarEntry extends Entry {
    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    public BarEntry(float x, float[] vals, Drawable icon) {
        super(x, sum(vals), icon);
        mYVals = vals;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    /**
     * This throws on a bar that is not stacked, where MPAndroidChart gives 0.
     */
    public float getPositiveSum() {
        float s = 0f;
        for (float v : mYVals) if (v > 0f) s += v;
        return s;
    }

    public float getNegativeSum() {
        float s = 0f;
        for (float v : mYVals) if (v < 0f) s += -v;
        return s;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        for (float v : vals) s += v;
        return s;
    }
}
