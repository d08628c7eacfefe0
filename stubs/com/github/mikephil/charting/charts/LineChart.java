// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

import chart.ChartTransformer;
import chart.ChartUtils;
import chart.ChartViewPort;

/**
 * Lines through the entries of each visible data set, with circles, an optional filled area and value
 * labels; x labels (through the x axis' formatter) at the bottom, y labels on the left and one legend
 * entry per visible set. Only the view port moves: setVisibleXRangeMaximum zooms in on x, moveViewToX
 * and a horizontal drag pan.
 */
public class LineChart extends BarLineChartBase<LineData> {
    protected final ArrayList<Runnable> mJobs = new ArrayList<>();
    protected boolean mDrawGridBackground = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom = false;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float[] mPoint = new float[2];
    private float mLastTouchX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMinOffset = 30f;
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(ChartUtils.convertDpToPixel(10f));
    }

    @Override
    public void setData(LineData data) {
        super.setData(data);
        prepareMatrices();
    }

    /** Removes the data; the chart shows its "no data" line. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /** The legend is built from the data sets on each draw, so only a redraw is needed. */
    public void notifyDataSetChanged() {
        prepareMatrices();
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public ChartViewPort getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartTransformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    /** Zooms out fully and back to the start. */
    public void fitScreen() {
        mViewPortHandler.minScaleX = 1f;
        mViewPortHandler.minScaleY = 1f;
        mViewPortHandler.refresh(new Matrix(), this, true);
    }

    /** At most this many x units are shown at once: the x scale may not go below range / maxXRange. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        if (mData == null) return;
        calcMinMax();
        mViewPortHandler.minScaleX = Math.max(1f, mXAxis.mAxisRange / maxXRange);
        mViewPortHandler.refresh(new Matrix(mViewPortHandler.matrix), this, true);
    }

    public void moveViewToX(float xValue) {
        addViewportJob(MoveViewJob.getInstance(mViewPortHandler, xValue, 0f, mLeftAxisTransformer, this));
    }

    /** A job that needs the view's size waits until the view has one. */
    public void addViewportJob(Runnable job) {
        if (mViewPortHandler.chartWidth > 0f && mViewPortHandler.chartHeight > 0f) {
            post(job);
        } else {
            mJobs.add(job);
        }
    }

    private void prepareMatrices() {
        if (mData == null) return;
        calcMinMax();
        prepareValuePxMatrix();
        mLeftAxisTransformer.prepareMatrixOffset(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareMatrices();
        for (Runnable job : mJobs) post(job);
        mJobs.clear();
    }

    /** A horizontal drag pans the zoomed-in chart. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mDragEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastTouchX = event.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Matrix m = new Matrix(mViewPortHandler.matrix);
            m.postTranslate(event.getX() - mLastTouchX, 0f);
            mLastTouchX = event.getX();
            mViewPortHandler.refresh(m, this, true);
        }
        return true;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        super.drawChart(canvas);
        drawAxisLabels(canvas);
        drawLegend(canvas);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                toPixel(set.getEntryForIndex(i));
                if (i == 0) mPath.moveTo(mPoint[0], mPoint[1]); else mPath.lineTo(mPoint[0], mPoint[1]);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(mPath);
                fill.lineTo(mPoint[0], mViewPortHandler.contentRect.bottom);
                toPixel(set.getEntryForIndex(0));
                fill.lineTo(mPoint[0], mViewPortHandler.contentRect.bottom);
                fill.close();
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getColor(0));
                mLinePaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mLinePaint);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor(0));
            mLinePaint.setStrokeWidth(set.getLineWidth());
            mLinePaint.setPathEffect(set instanceof LineDataSet ? ((LineDataSet) set).getDashPathEffect() : null);
            canvas.drawPath(mPath, mLinePaint);
            mLinePaint.setPathEffect(null);
            mLinePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                toPixel(set.getEntryForIndex(i));
                mLinePaint.setColor(set.getCircleColor());
                canvas.drawCircle(mPoint[0], mPoint[1], set.getCircleRadius(), mLinePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mLinePaint.setColor(Color.WHITE);
                    canvas.drawCircle(mPoint[0], mPoint[1], set.getCircleRadius() / 2f, mLinePaint);
                }
            }
        }
    }

    /** Each value's label through its set's formatter, above its point, for points inside the content. */
    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            Paint paint = new Paint(mTextPaint);
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                toPixel(e);
                if (!mViewPortHandler.isInBoundsX(mPoint[0])) continue;
                ValueFormatter f = set.getValueFormatter();
                String text = f != null ? f.getPointLabel(e) : String.valueOf(e.getY());
                canvas.drawText(text, mPoint[0], mPoint[1] - set.getCircleRadius() - 4f, paint);
            }
        }
    }

    /** Labels at whole x values inside the content (from the x axis' formatter), and the left axis' bounds. */
    protected void drawAxisLabels(Canvas canvas) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float bottom = mViewPortHandler.contentRect.bottom + mTextPaint.getTextSize() + 4f;
        for (int x = (int) Math.ceil(mXAxis.mAxisMinimum); x <= mXAxis.mAxisMaximum; x++) {
            mPoint[0] = x;
            mPoint[1] = 0f;
            mLeftAxisTransformer.pointValuesToPixel(mPoint);
            if (!mViewPortHandler.isInBoundsX(mPoint[0])) continue;
            ValueFormatter f = mXAxis.getValueFormatter();
            canvas.drawText(f != null ? f.getAxisLabel(x, mXAxis) : String.valueOf(x), mPoint[0], bottom, mTextPaint);
        }
        if (!mAxisLeft.isEnabled()) return;
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        float left = mViewPortHandler.contentRect.left - 4f;
        canvas.drawText(String.valueOf(mAxisLeft.mAxisMaximum), left, mViewPortHandler.contentRect.top + mTextPaint.getTextSize(), mTextPaint);
        canvas.drawText(String.valueOf(mAxisLeft.mAxisMinimum), left, mViewPortHandler.contentRect.bottom, mTextPaint);
    }

    /** One square in the set's colour and its label per visible set whose form is not NONE. */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        float x = mViewPortHandler.contentRect.left;
        float size = mTextPaint.getTextSize();
        float y = getHeight() - 4f;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getForm() == Legend.LegendForm.NONE) continue;
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(set.getColor(0));
            canvas.drawRect(x, y - size, x + size, y, mLinePaint);
            x += size + 4f;
            canvas.drawText(set.getLabel(), x, y, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + 12f;
        }
    }

    private void toPixel(Entry e) {
        mPoint[0] = e.getX();
        mPoint[1] = e.getY();
        mLeftAxisTransformer.pointValuesToPixel(mPoint);
    }
}
