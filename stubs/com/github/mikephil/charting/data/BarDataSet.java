// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** A stacked bar reaches from minus the sum of its negative values to the sum of its positive ones. */
    @Override
    protected void calcMinMax(BarEntry e) {
        if (!e.isStacked()) {
            super.calcMinMax(e);
            return;
        }
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, -e.getNegativeSum());
        mYMax = Math.max(mYMax, e.getPositiveSum());
    }
}
