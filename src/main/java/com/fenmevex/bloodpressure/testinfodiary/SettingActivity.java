/*
 * Builds the settings screen from the activity_setting layout and wires four rows to outside
 * actions: a share chooser and a store page, both carrying a link built from the package name, the
 * privacy policy screen, and the terms page at TERMS_URL. An adaptive banner is created in a
 * posted task once the layout has a width, and the lifecycle callbacks pause, resume and destroy
 * it. Because adView stays null until that task runs, each lifecycle callback checks it first.
 */
package com.fenmevex.bloodpressure.testinfodiary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.bp.databinding.CommunicationBinding;
import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.Privacy_policy_activity;
import com.fenmevex.bloodpressurechecker.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Settings opened from the dashboard menu: share the app, rate it, the privacy policy and the
 * terms of use. A banner sits at the bottom.
 */
public class SettingActivity extends AppCompatActivity {
    /**
     * Opened with ACTION_VIEW, so any app that handles web links can show it.
     */
    public static final String TERMS_URL = "https://app-policy.example/terms";
    public CommunicationBinding binding;
    public AdView adView;
    public FrameLayout bannerAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        findViewById(R.id.linearShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The link ends with this app's own package name, so it points at the store page
                // of whichever build is running.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser lets the user pick any app that accepts plain text, with the
                // hub_share string as its title.
                startActivity(Intent.createChooser(share, getString(R.string.hub_share)));
            }
        });
        findViewById(R.id.linearRateUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        findViewById(R.id.linearPrivacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, Privacy_policy_activity.class));
            }
        });
        findViewById(R.id.linearTerms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_URL)));
            }
        });

        bannerAdLayout = binding.bannerAdLayout;
        // Load the banner once the container has been laid out
        bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                // Width of the container in pixels; it can still be 0 if the layout has not been
                // measured yet, in which case the full screen width is used.
                float adWidthPixels = bannerAdLayout.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = displayMetrics.widthPixels;
                }
                adView = new AdView(SettingActivity.this);
                adView.setAdUnitId(getString(R.string.admob_banner_ad_unit_id));
                // Any earlier child is cleared so the container holds only this banner.
                bannerAdLayout.removeAllViews();
                bannerAdLayout.addView(adView);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        SettingActivity.this, (int) (adWidthPixels / displayMetrics.density));
                adView.loadAd(AdRequestFactory.applyAdSize(adView, adSize).build());
            }
        });
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
