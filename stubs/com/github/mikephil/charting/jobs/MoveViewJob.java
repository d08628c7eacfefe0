// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.jobs;

import android.view.View;

import chart.ChartTransformer;
import chart.ChartViewPort;

/** Moves the chart's view port so that the value point (x, y) sits at the content's left (and top) edge. */
public class MoveViewJob implements Runnable {
    protected ChartViewPort mViewPortHandler;
    protected float xValue;
    protected float yValue;
    protected ChartTransformer mTrans;
    protected View view;
    protected final float[] pts = new float[2];

    public static MoveViewJob getInstance(ChartViewPort viewPortHandler, float xValue, float yValue, ChartTransformer trans, View v) {
        // A new job on each call; MPAndroidChart takes one from a pool instead.
        MoveViewJob job = new MoveViewJob();
        job.mViewPortHandler = viewPortHandler;
        job.xValue = xValue;
        job.yValue = yValue;
        job.mTrans = trans;
        job.view = v;
        return job;
    }

    @Override
    public void run() {
        pts[0] = xValue;
        pts[1] = yValue;
        mTrans.pointValuesToPixel(pts);
        mViewPortHandler.centerViewPort(pts, view);
    }
}
