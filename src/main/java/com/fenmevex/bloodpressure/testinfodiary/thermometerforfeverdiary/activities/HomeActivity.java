/*
 * Builds the home screen through data binding, wires three tiles to click listeners that each
 * receive this activity, and hands banner setup to a runnable posted on the banner container. The
 * adView field is never assigned in this class, so the lifecycle methods forward pause, resume and
 * destroy to it only once it is set.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fenmevex.bloodpressurechecker.R;
import com.google.android.gms.ads.AdView;

import app.bp.databinding.AbstractHomeBinding;
import app.listeners.AnalyzeNavigationClickListener;
import app.listeners.DefaultTemperatureClickListener;
import app.listeners.HomeAdSetupRunnable;
import app.listeners.StatisticsNavigationClickListener;

/**
 * Fever-diary home: the thermometer (add a reading), statistics and analyzer tiles, and a banner.
 */
public class HomeActivity extends AppCompatActivity {
    public AbstractHomeBinding binding;
    public AdView adView;
    public FrameLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        bannerLayout = binding.bannerAdLayout;
        // Posting delays the ad setup until the container is attached to the window, and the
        // runnable gets the whole activity, not just the layout.
        bannerLayout.post(new HomeAdSetupRunnable(this));
        findViewById(R.id.home_rel_simulator).setOnClickListener(new DefaultTemperatureClickListener(this));
        findViewById(R.id.home_rel_statistics).setOnClickListener(new StatisticsNavigationClickListener(this));
        findViewById(R.id.home_rel_analyze).setOnClickListener(new AnalyzeNavigationClickListener(this));
    }

    @Override
    public void onDestroy() {
        // The null guard covers leaving the screen before any ad view has been assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The activity resumes first and then the ad, the reverse of onPause and onDestroy, where
        // the ad is handled before super.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
