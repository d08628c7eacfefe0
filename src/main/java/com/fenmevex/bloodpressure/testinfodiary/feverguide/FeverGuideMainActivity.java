/*
 * Shows five topic cards, each opening a bundled HTML page in FeverGuideWebviewActivity by passing
 * the asset path in the "url" extra. Every click first goes through AccessGate.proceed, and the
 * page is started from whichever callback it invokes. An adaptive banner ad, sized to the width of
 * its container, is created once layout has run. The ad is paused, resumed and destroyed along
 * with the activity.
 */
package com.fenmevex.bloodpressure.testinfodiary.feverguide;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.bp.databinding.AbstractCardsBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AdStatusListener;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import app.access.AccessCallback;
import app.access.AccessGate;

public class FeverGuideMainActivity extends AppCompatActivity {

    /**
     * Kept from setContentView, but the code below looks up its views with findViewById instead.
     */
    public AbstractCardsBinding binding;
    /**
     * Compared with the container's width to detect that the container has not been measured yet.
     */
    public static final int ZERO_VALUE = 0;
    public AdView adView;
    public FrameLayout bannerAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fever_guide_main);

        bannerAdLayout = ((FrameLayout) findViewById(R.id.banner_ad_layout));
        // Posting waits for the layout pass so that getWidth can return the container's real
        // width. adView stays null until then, and the lifecycle methods guard against that.
        bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(FeverGuideMainActivity.this);
                String adUnitId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(adUnitId);
                bannerAdLayout.removeAllViews();
                bannerAdLayout.addView(adView);
                Display display = getWindowManager().getDefaultDisplay();
                // The screen metrics supply both the fallback width and the factor used to turn
                // pixels into dp.
                DisplayMetrics outMetrics = DisplayMetricsHelper.getDisplayMetrics(display);
                // outMetrics.density is pixels per dp, for example 2.75.
                float densityDpi = outMetrics.density;
                float adWidthPixels = bannerAdLayout.getWidth();
                // A width of 0 means the container has not been measured, so the full screen width
                // is used instead.
                if (adWidthPixels == ZERO_VALUE) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Adaptive banners take their width in dp. Example: 1080 px / 2.75 = 392.7, which
                // the cast cuts down to 392.
                int adWidth = (int) (adWidthPixels / densityDpi);
                // The SDK picks the banner height for that width in the current orientation.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FeverGuideMainActivity.this, adWidth);
                AdRequest.Builder adRequestBuilder = AdRequestFactory.applyAdSize(adView, adSize);
                AdRequest adRequest = adRequestBuilder.build();
                adView.loadAd(adRequest);
                // The listener is attached only after loadAd has started the request.
                adView.setAdListener(new AdStatusListener(FeverGuideMainActivity.this));
            }
        });

        // Every card asks AccessGate first. The page opens from both the success and the failure
        // callback, so it is shown either way; only the timing depends on the gate.
        findViewById(R.id.cardview_1).setOnClickListener(v -> AccessGate.getInstance(FeverGuideMainActivity.this).proceed(
                FeverGuideMainActivity.this,
                new AccessCallback() {
                    // Both callbacks build the same Intent, so changing this card's page means
                    // editing both copies.
                    @Override
                    public void onSuccess() {
                        startActivity(
                                new Intent(
                                        FeverGuideMainActivity.this, FeverGuideWebviewActivity.class
                                ).putExtra("url", "file:///android_asset/home_envirnmnt.html")
                        );
                    }

                    @Override
                    public void onFailure() {
                        startActivity(
                                new Intent(
                                        FeverGuideMainActivity.this, FeverGuideWebviewActivity.class
                                ).putExtra("url", "file:///android_asset/home_envirnmnt.html")
                        );
                    }
                }
        ));

        // Same pattern as the first card, opening diet_change.html. AccessGate.getInstance is
        // called again on every click.
        findViewById(R.id.cardview_2).setOnClickListener(v -> AccessGate.getInstance(FeverGuideMainActivity.this).proceed(
                FeverGuideMainActivity.this,
                new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(
                                new Intent(
                                        FeverGuideMainActivity.this, FeverGuideWebviewActivity.class
                                ).putExtra("url", "file:///android_asset/diet_change.html")
                        );
                    }

                    @Override
                    public void onFailure() {
                        startActivity(
                                new Intent(
                                        FeverGuideMainActivity.this, FeverGuideWebviewActivity.class
                                ).putExtra("url", "file:///android_asset/diet_change.html")
                        );
                    }
                }
        ));

        // Opens home_remdies.html from either callback.
        findViewById(R.id.cardview_3).setOnClickListener(v -> AccessGate.getInstance(FeverGuideMainActivity.this).proceed(
                FeverGuideMainActivity.this,
                new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(
                                new Intent(
                                        FeverGuideMainActivity.this, FeverGuideWebviewActivity.class
                                ).putExtra("url", "file:///android_asset/home_remdies.html")
                        );
                    }

                    @Override
                    public void onFailure() {
                        startActivity(
                                new Intent(
                                        FeverGuideMainActivity.this, FeverGuideWebviewActivity.class
                                ).putExtra("url", "file:///android_asset/home_remdies.html")
                        );
                    }
                }
        ));

        // Opens fever_older.html from either callback.
        findViewById(R.id.cardview_4).setOnClickListener(v -> AccessGate.getInstance(FeverGuideMainActivity.this).proceed(
                FeverGuideMainActivity.this,
                new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(
                                new Intent(
                                        FeverGuideMainActivity.this, FeverGuideWebviewActivity.class
                                ).putExtra("url", "file:///android_asset/fever_older.html")
                        );
                    }

                    @Override
                    public void onFailure() {
                        startActivity(
                                new Intent(
                                        FeverGuideMainActivity.this, FeverGuideWebviewActivity.class
                                ).putExtra("url", "file:///android_asset/fever_older.html")
                        );
                    }
                }
        ));

        // Opens break_fever.html from either callback.
        findViewById(R.id.cardview_5).setOnClickListener(v -> AccessGate.getInstance(FeverGuideMainActivity.this).proceed(
                FeverGuideMainActivity.this,
                new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(
                                new Intent(
                                        FeverGuideMainActivity.this, FeverGuideWebviewActivity.class
                                ).putExtra("url", "file:///android_asset/break_fever.html")
                        );
                    }

                    @Override
                    public void onFailure() {
                        startActivity(
                                new Intent(
                                        FeverGuideMainActivity.this, FeverGuideWebviewActivity.class
                                ).putExtra("url", "file:///android_asset/break_fever.html")
                        );
                    }
                }
        ));

    }

    @Override
    public void onDestroy() {
        // adView is null until the posted ad runnable has run. Pause runs before super and resume
        // runs after it.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

}
