package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Forwards animator start and end events to the reveal view so it can prepare and finish its
 * reveal state.
 */
public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {

    public final RevealView target;

    public AnimatorCallbackAdapter(final RevealView target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        target.onRevealEnd();
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        target.onRevealStart();
    }
}
