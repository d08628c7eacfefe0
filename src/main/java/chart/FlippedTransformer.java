/*
 * Mirrors the x axis when inverted, leaving the non-inverted offset the same as the base class.
 */
package chart;

import android.graphics.Matrix;

public class FlippedTransformer extends ChartTransformer {

    public FlippedTransformer(ChartViewPort viewPort) {
        super(viewPort);
    }

    @Override
    public void prepareMatrixOffset(boolean inverted) {
        ((Matrix) offsetMatrix).reset();
        float translateX;
        float translateY;
        if (!inverted) {
            translateX = ((ChartViewPort) viewPort).contentRect.left;
            translateY = ((ChartViewPort) viewPort).chartHeight;
            ((Matrix) offsetMatrix).postTranslate(translateX, translateY - ((ChartViewPort) viewPort).offsetBottom());
        } else {
            // Translating by minus the content's right edge and then scaling x by -1 maps x to
            // contentRight - x, so the x minimum sits at the right edge and larger values move
            // left; y still goes to the content bottom, unflipped.
            translateX = -(((ChartViewPort) viewPort).chartWidth - ((ChartViewPort) viewPort).offsetRight());
            translateY = ((ChartViewPort) viewPort).chartHeight - ((ChartViewPort) viewPort).offsetBottom();
            ((Matrix) offsetMatrix).setTranslate(translateX, translateY);
            ((Matrix) offsetMatrix).postScale(-1.0F, 1.0F);
        }

    }
}
