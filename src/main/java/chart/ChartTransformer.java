/*
 * Converts between chart values and screen pixels by chaining three matrices in a fixed order:
 * valueMatrix (shift by the axis minimum, scale to the content size, flip y), the viewport's zoom
 * and pan matrix, then offsetMatrix, which moves the result into the content rectangle.
 * prepareMatrixValuePx and prepareMatrixOffset must run before any conversion, and again whenever
 * the axis range or the content rectangle changes. The point methods share pointBuffer and
 * pixelsToValue reuses scratchMatrix, so concurrent calls on one instance would overwrite each
 * other.
 */
package chart;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.MPPointD;

/**
 * MPAndroidChart's Transformer: maps chart values to pixels. The fields are typed Object and every
 * method casts a field to the type the constructor put there.
 */
public class ChartTransformer {

    public Object valueMatrix;
    public Object offsetMatrix;
    public Object scratchMatrix;
    public Object networkQueue;
    public Object cache;
    public Object viewPort;
    public Object dispatchers;
    public Object listeners;
    public Object cacheDispatcher;
    public Object parent;

    public Object pointBuffer;

    public ChartTransformer(ChartViewPort viewPort) {
        valueMatrix = new Matrix();
        offsetMatrix = new Matrix();
        dispatchers = new float[1];
        cacheDispatcher = new float[1];
        parent = new float[1];
        listeners = new float[1];
        scratchMatrix = new Matrix();
        pointBuffer = new float[2];
        networkQueue = new Matrix();
        cache = new Matrix();
        this.viewPort = viewPort;
    }

    /**
     * The result comes from MPPointD.getInstance, not from pointBuffer, so a later conversion does not
     * overwrite it.
     */
    public MPPointD pixelForValues(float x, float y) {
        ((float[]) pointBuffer)[0] = x;
        ((float[]) pointBuffer)[1] = y;
        this.pointValuesToPixel((float[]) pointBuffer);
        return MPPointD.getInstance(((float[]) pointBuffer)[0], ((float[]) pointBuffer)[1]);
    }

    public MPPointD valuesForPixel(float x, float y) {
        MPPointD result = MPPointD.getInstance(0.0D, 0.0D);
        this.fillValuesForPixel(x, y, result);
        return result;
    }

    /**
     * Writes into the caller's point instead of taking a new one, so one object can be reused
     * across many lookups.
     */
    public void fillValuesForPixel(float x, float y, MPPointD out) {
        ((float[]) pointBuffer)[0] = x;
        ((float[]) pointBuffer)[1] = y;
        this.pixelsToValue((float[]) pointBuffer);
        out.x = ((float[]) pointBuffer)[0];
        out.y = ((float[]) pointBuffer)[1];
    }

    public void pathValueToPixel(Path path) {
        path.transform((Matrix) valueMatrix);
        path.transform(((ChartViewPort) viewPort).matrix);
        path.transform((Matrix) offsetMatrix);
    }

    /**
     * Undoes pointValuesToPixel by applying the inverses in reverse order: offset, then viewport,
     * then value matrix. scratchMatrix is reset once and then refilled by each invert call,
     * serving as the inverse for all three steps.
     */
    public void pixelsToValue(float[] points) {
        Matrix inverse = (Matrix) scratchMatrix;
        inverse.reset();
        ((Matrix) offsetMatrix).invert(inverse);
        inverse.mapPoints(points);
        ((ChartViewPort) viewPort).matrix.invert(inverse);
        inverse.mapPoints(points);
        ((Matrix) valueMatrix).invert(inverse);
        inverse.mapPoints(points);
    }

    public void pointValuesToPixel(float[] points) {
        ((Matrix) valueMatrix).mapPoints(points);
        ((ChartViewPort) viewPort).matrix.mapPoints(points);
        ((Matrix) offsetMatrix).mapPoints(points);
    }

    /**
     * With inverted false the origin moves to the content's left and bottom edge (chartHeight
     * minus offsetBottom equals contentRect.bottom), so the value minimum sits at the bottom. With
     * inverted true, translating by minus top and then scaling y by -1 maps y to top - y, which
     * cancels the value matrix's flip so larger values grow downward from the top edge.
     */
    public void prepareMatrixOffset(boolean inverted) {
        ((Matrix) offsetMatrix).reset();
        if (!inverted) {
            ((Matrix) offsetMatrix).postTranslate(((ChartViewPort) viewPort).contentRect.left, ((ChartViewPort) viewPort).chartHeight - ((ChartViewPort) viewPort).offsetBottom());
        } else {
            ((Matrix) offsetMatrix).setTranslate(((ChartViewPort) viewPort).contentRect.left, -((ChartViewPort) viewPort).contentRect.top);
            ((Matrix) offsetMatrix).postScale(1.0F, -1.0F);
        }

    }

    /**
     * The x minimum comes first and the y minimum last. Example: content width 200 and deltaX 10
     * give scaleX 20, so with xChartMin 5 a value of 7 maps to (7 - 5) * 20 = 40 before the
     * viewport and offset steps.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = ((ChartViewPort) viewPort).contentWidth() / deltaX;
        float scaleY = ((ChartViewPort) viewPort).contentRect.height() / deltaY;
        deltaX = scaleX;
        // A zero range divides to infinity; the scale is then forced to 0, so every value
        // collapses onto the minimum's position.
        if (Float.isInfinite(scaleX)) {
            deltaX = 0.0F;
        }

        deltaY = scaleY;
        if (Float.isInfinite(scaleY)) {
            deltaY = 0.0F;
        }

        ((Matrix) valueMatrix).reset();
        ((Matrix) valueMatrix).postTranslate(-xChartMin, -yChartMin);
        ((Matrix) valueMatrix).postScale(deltaX, -deltaY);
    }

    /**
     * mapRect stores the bounding box of the mapped rectangle, so the y flip does not leave top
     * below bottom.
     */
    public void rectValueToPixel(RectF rect) {
        ((Matrix) valueMatrix).mapRect(rect);
        ((ChartViewPort) viewPort).matrix.mapRect(rect);
        ((Matrix) offsetMatrix).mapRect(rect);
    }

}
