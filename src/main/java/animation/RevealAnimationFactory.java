/*
 * Builds an animator that moves a circular-reveal widget's reveal circle to a given centre and
 * radius. The widget's reveal property is animated in every case. On Lollipop and later, the
 * platform circular reveal also runs, starting from the widget's current radius, and both
 * animators play together in one set.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimationFactory {

    public static Animator createRevealAnimator(final CircularRevealWidget view, final float x, final float y, final float radius) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofObject(view, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(x, y, radius));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Android 5.0+
            // The platform reveal needs a start radius, and that radius is read from the widget's
            // current reveal info, so the caller must set it before this call.
            final CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();
            if (revealInfo == null) {
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }

            final float initialRadius = revealInfo.radius;

            // The centre is truncated to whole pixels here, so x of 10.7 becomes 10, while the
            // property animator keeps the exact float values.
            final Animator animator = ViewAnimationUtils.createCircularReveal((View) view, (int) x, (int) y,
                    initialRadius, radius);

            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimator, animator);

            return animatorSet;
        } else {
            return objectAnimator;
        }
    }
}
