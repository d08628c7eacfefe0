/*
 * Ties a circular-reveal widget's drawing cache to the life of one animation: the cache is built
 * when the animation starts and destroyed when it ends.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {

    public final CircularRevealWidget target;

    public AnimatorCallbackAdapter(final CircularRevealWidget target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        target.destroyCircularRevealCache();
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // Runs before the first frame, so the cache is in place for the whole reveal.
        target.buildCircularRevealCache();
    }
}
