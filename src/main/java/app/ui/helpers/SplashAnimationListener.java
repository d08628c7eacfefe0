package app.ui.helpers;

import android.view.View;
import android.view.animation.Animation;

import com.fenmevex.bloodpressure.testinfodiary.SplashActivity;

/**
 * Po dokončení animace zobrazí view splash obrazovky.
 */
public class SplashAnimationListener implements Animation.AnimationListener {

    public final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // No-op
    }

    /**
     * Only the end callback acts, so the start button is shown once per completed run. activity.binding
     * must already be set when the animation finishes.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // After animation completes, show the start button
        activity.binding.startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No-op
    }
}
