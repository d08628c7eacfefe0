/*
 * Holds the chart's size, the content rectangle left after offsets, and the touch matrix that
 * zooms and pans the drawn values. refresh and centerViewPort route each new matrix through
 * limitTransAndScale, which clamps scale to the min and max fields and translation to the zoomed
 * content plus the drag offsets. chartWidth and chartHeight must be set before setOffsets, since
 * the content's right and bottom are derived from them.
 */
package chart;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ChartViewPort {
    public final Matrix matrix = new Matrix();
    public RectF contentRect = new RectF();
    public float chartWidth = 0.0F;
    public float chartHeight = 0.0F;
    public float minScaleY = 1.0F;
    public float maxScaleY = Float.MAX_VALUE;
    public float minScaleX = 1.0F;
    public float maxScaleX = Float.MAX_VALUE;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float transX = 0.0F;
    public float dragOffsetX = 0.0F;
    public float dragOffsetY = 0.0F;
    public float[] matrixBuffer = new float[9];
    public Matrix centerMatrix = new Matrix();
    public final float[] matrixValues = new float[9];

    public float contentWidth() {
        return this.contentRect.width();
    }

    /**
     * True only when the scale is at or below its minimum and that minimum is not above 1; a
     * minimum of 2 reports false even at scale 2.
     */
    public boolean isFullyZoomedOutX() {
        float scale = this.scaleX;
        float minScale = this.minScaleX;
        boolean zoomedOut;
        if (!(scale > minScale) && !(minScale > 1.0F)) {
            zoomedOut = true;
        } else {
            zoomedOut = false;
        }

        return zoomedOut;
    }

    public boolean isFullyZoomedOutY() {
        float scale = this.scaleY;
        float minScale = this.minScaleY;
        boolean zoomedOut;
        if (!(scale > minScale) && !(minScale > 1.0F)) {
            zoomedOut = true;
        } else {
            zoomedOut = false;
        }

        return zoomedOut;
    }

    /**
     * y is truncated toward zero at two decimals before comparing, so 100.009 counts as inside a
     * bottom edge at 100.
     */
    public boolean isInBoundsBottom(float y) {
        int rounded = (int) (y * 100.0F);
        y = this.contentRect.bottom;
        return y >= (float) rounded / 100.0F;
    }

    public boolean isInBoundsLeft(float x) {
        return this.contentRect.left <= x + 1.0F;
    }

    /**
     * Truncates like isInBoundsBottom and allows one extra pixel, matching the one-pixel slack in
     * isInBoundsLeft.
     */
    public boolean isInBoundsRight(float x) {
        int rounded = (int) (x * 100.0F);
        x = this.contentRect.right;
        return x >= (float) rounded / 100.0F - 1.0F;
    }

    public boolean isInBoundsTop(float y) {
        return this.contentRect.top <= y;
    }

    public boolean isInBoundsX(float x) {
        boolean inBounds;
        if (this.isInBoundsLeft(x) && this.isInBoundsRight(x)) {
            inBounds = true;
        } else {
            inBounds = false;
        }

        return inBounds;
    }

    public boolean isInBoundsY(float y) {
        boolean inBounds;
        if (this.isInBoundsTop(y) && this.isInBoundsBottom(y)) {
            inBounds = true;
        } else {
            inBounds = false;
        }

        return inBounds;
    }

    /**
     * Matrix slots 0, 2, 4 and 5 hold scale x, translate x, scale y and translate y; the other
     * entries are written back as read. Example: content width 100, scaleX 2 and no drag offset
     * allow transX from -100 to 0, so the doubled content cannot scroll past either edge. The
     * clamped transY is stored only in the matrix, not in a field.
     */
    public void limitTransAndScale(Matrix target, RectF content) {
        target.getValues(this.matrixValues);
        float[] values = this.matrixValues;
        float currentTransX = values[2];
        float currentScaleX = values[0];
        float currentTransY = values[5];
        float currentScaleY = values[4];
        this.scaleX = Math.min(Math.max(this.minScaleX, currentScaleX), this.maxScaleX);
        this.scaleY = Math.min(Math.max(this.minScaleY, currentScaleY), this.maxScaleY);
        float width = 0.0F;
        float height;
        // Without a content rectangle the size is zero, so translation is limited only by the drag
        // offsets.
        if (content != null) {
            width = content.width();
            height = content.height();
        } else {
            height = 0.0F;
        }

        this.transX = Math.min(Math.max(currentTransX, (this.scaleX - 1.0F) * -width - this.dragOffsetX), this.dragOffsetX);
        currentTransY = Math.max(Math.min(currentTransY, (this.scaleY - 1.0F) * height + this.dragOffsetY), -this.dragOffsetY);
        float[] limited = this.matrixValues;
        limited[2] = this.transX;
        limited[0] = this.scaleX;
        limited[5] = currentTransY;
        limited[4] = this.scaleY;
        target.setValues(limited);
    }

    public float offsetBottom() {
        return this.chartHeight - this.contentRect.bottom;
    }

    public float offsetRight() {
        return this.chartWidth - this.contentRect.right;
    }

    /**
     * The clamped result is copied back into newMatrix and that same object is returned, so
     * callers holding it see the limits applied.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        this.matrix.set(newMatrix);
        this.limitTransAndScale(this.matrix, this.contentRect);
        if (invalidate) {
            chart.invalidate();
        }

        newMatrix.set(this.matrix);
        return newMatrix;
    }

    public void setOffsets(float left, float top, float right, float bottom) {
        this.contentRect.set(left, top, this.chartWidth - right, this.chartHeight - bottom);
    }

    /**
     * Shifts the current matrix so the given pixel point lands on the content's top-left corner;
     * point (150, 80) with left 20 and top 10 translates by (-130, -70) before clamping.
     */
    public void centerViewPort(float[] point, View chart) {
        Matrix centered = this.centerMatrix;
        centered.reset();
        centered.set(this.matrix);
        float x = point[0];
        RectF content = this.contentRect;
        centered.postTranslate(-(x - content.left), -(point[1] - content.top));
        this.refresh(centered, chart, true);
    }
}
