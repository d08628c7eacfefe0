/*
 * Start screen that attaches click listeners to two layouts, enables the boot receiver component
 * and starts the morning and evening reminder services, which schedule the daily alarms. It then
 * posts a task that builds an anchored adaptive banner sized to the banner frame's width. That ad
 * view is paused, resumed and destroyed along with the activity, and each of those calls is
 * skipped while it is null.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.firebase.EveningNotifyService;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.firebase.MorningNotifyService;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.firebase.ReBootReceiver;
import com.fenmevex.bloodpressurechecker.R;

import app.bp.databinding.StartBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import app.listeners.StartDiaryClickListener;
import app.listeners.StartHomeClickListener;

public class StartActivity extends AppCompatActivity {

    public static final int INITIAL_STATE;
    public AdView adView;
    public FrameLayout bannerAdLayout;
    public RelativeLayout measureLayout;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartBinding binding = (StartBinding) DataBindingUtil.setContentView(StartActivity.this, R.layout.activity_start);
        AnimationUtils.loadAnimation(StartActivity.this, R.anim.view_push);
        measureLayout = findViewById(R.id.start_rel_measure);
        RelativeLayout diaryLayout = findViewById(R.id.start_rel_diary);
        diaryLayout.setOnClickListener(new StartDiaryClickListener(StartActivity.this));
        measureLayout.setOnClickListener(new StartHomeClickListener(StartActivity.this));
        // Enabling the receiver component at runtime lets it receive broadcasts from now on;
        // DONT_KILL_APP keeps the running process alive while the component state changes.
        ComponentName receiver = new ComponentName(this, ReBootReceiver.class);
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        // startService on a service that is already running only calls onStartCommand again, so
        // each service's alarm, which is set in its onCreate, is scheduled when the service is
        // first created.
        Intent serviceIntent = new Intent(this, MorningNotifyService.class);
        startService(serviceIntent);
        Intent eveningServiceIntent = new Intent(this, EveningNotifyService.class);
        startService(eveningServiceIntent);
        bannerAdLayout = findViewById(R.id.banner_ad_layout);
        // Posted so it runs after the frame has been laid out, when getWidth can return the
        // measured size.
        bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(StartActivity.this);
                String adUnitId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(adUnitId);
                // The frame is cleared before the view is added, so this new ad view is the only
                // child.
                bannerAdLayout.removeAllViews();
                bannerAdLayout.addView(adView);

                // Adaptive banner width in dp, falling back to the screen width before layout
                DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float density = displayMetrics.density;
                float adWidthPixels = bannerAdLayout.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = displayMetrics.widthPixels;
                }
                // Dividing pixels by density gives dp, and the cast truncates. For example, a 1080
                // px frame at density 2.75 gives 392.7, so adWidth is 392.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(StartActivity.this, adWidth);
                AdRequest.Builder builder = AdRequestFactory.applyAdSize(adView, adSize);
                AdRequest adRequest = builder.build();
                adView.loadAd(adRequest);
            }
        });
    }

    @Override
    public void onDestroy() {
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
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
