/*
 * Animator update listener that moves an IndicatorSeekBar's z from a fixed start toward the F
 * entry of a target segment, keeping the prior z in l and redrawing on every frame.
 */
package app.ui.seekbar;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Aktualizuje pozici seek baru během animace k cílovému segmentu.
 */
public class ThumbAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final IndicatorSeekBar seekBar;
    public final float startPosition;
    public final int segmentIndex;

    public ThumbAnimatorUpdateListener(final IndicatorSeekBar seekBar, final float startPosition, final int position) {
        this.seekBar = seekBar;
        this.startPosition = startPosition;
        this.segmentIndex = position;
    }

    /**
     * Posune pozici o animovanou hodnotu směrem k cílovému segmentu.
     */
    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        seekBar.l = seekBar.z;

        final float deltaToNextSpot = startPosition - seekBar.F[segmentIndex];
        // A positive delta puts the target below the start: start 120 and target 80 give 40, so z
        // falls as the animated value grows.
        if (deltaToNextSpot > 0) {
            seekBar.z = startPosition - (float) animation.getAnimatedValue();
        } else {
            seekBar.z = startPosition + (float) animation.getAnimatedValue();
        }
        seekBar.u(seekBar.z);

        IndicatorSeekBar.a(seekBar, false);
        // T.c and v run only when T is non-null and W is true.
        if (seekBar.T != null && seekBar.W) {
            seekBar.T.c();
            seekBar.v();
        }
        seekBar.invalidate();
    }
}
