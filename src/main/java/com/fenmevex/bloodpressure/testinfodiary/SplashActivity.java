/*
 * Runs the launch screen: a zoom animation on the logo and a fade on the app name start together,
 * each with its own listener built with this activity. The start button opens the dashboard and
 * calls finish, so pressing Back there does not return to this screen.
 */
package com.fenmevex.bloodpressure.testinfodiary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.bp.databinding.AbstractSplashBinding;
import app.ui.helpers.SplashAnimationListener;
import app.ui.helpers.SplashFadeListener;

import com.fenmevex.bloodpressurechecker.R;

/**
 * Launcher. The logo zooms in and the app name fades in; the start button shows once they end and
 * opens the dashboard.
 */
public class SplashActivity extends AppCompatActivity {
    public AbstractSplashBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);

        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.hub_splash_zoom);
        zoom.setAnimationListener(new SplashAnimationListener(this));
        // Each listener is attached before startAnimation, so it sees the animation from its
        // start.
        binding.logoImage.startAnimation(zoom);

        Animation fade = AnimationUtils.loadAnimation(this, R.anim.hub_splash_fade);
        fade.setAnimationListener(new SplashFadeListener(this));
        binding.appNameText.startAnimation(fade);

        binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                finish();
            }
        });
    }
}
