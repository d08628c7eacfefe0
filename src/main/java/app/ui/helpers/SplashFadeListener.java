package app.ui.helpers;

import android.view.View;
import android.view.animation.Animation;

import com.fenmevex.bloodpressure.testinfodiary.SplashActivity;

/**
 * Po dokončení animace zobrazí view splash obrazovky.
 */
public class SplashFadeListener implements Animation.AnimationListener {

    public final SplashActivity activity;

    public SplashFadeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // No-op
    }

    /**
     * Start and repeat do nothing, so the start button stays untouched until the end event.
     * activity.binding must exist by then.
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
