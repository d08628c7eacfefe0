/*
 * Shows every tab returned by BloodSugarDatabaseHelper.getTabs in a RecyclerView through
 * DataToTrackAdapter, with a toolbar back arrow and an adaptive banner ad. The ad is built in a
 * runnable posted to the banner container. The lifecycle methods therefore pause, resume or
 * destroy it only once that runnable has assigned adView.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.fenmevex.bloodpressurechecker.R;

import app.adapter.DataToTrackAdapter;
import app.bp.databinding.AbstractDataToTrackBinding;
import app.database.BloodSugarDatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.DataToTrackAdListener;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import model.TabItem;

import java.util.ArrayList;

public class DataToTrack extends AppCompatActivity {
    public Context context;
    public AbstractDataToTrackBinding binding;

    public RecyclerView dataList;
    public Toolbar toolbar;

    /**
     * The list instance handed to DataToTrackAdapter; rows come from appending to it.
     */
    public ArrayList<TabItem> trackItems = new ArrayList<>();
    public BloodSugarDatabaseHelper dbHelper;
    public FrameLayout bannerLayout;

    public static final int DEFAULT_POSITION = 0;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.datatotrack_activity);
        context = this;
        bannerLayout = (FrameLayout) findViewById(R.id.banner_ad_layout);

        // Posted so the container has been measured before its width sizes the banner.
        bannerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Create the new banner ad.
                adView = new AdView(DataToTrack.this);
                String AD_UNIT_ID = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(AD_UNIT_ID);
                // Remove the existing banner ad (if any) from the ad layout.
                bannerLayout.removeAllViews();
                // Add the banner ad to the previously empty placeholder in the ad layout.
                bannerLayout.addView(adView);
                // Calculate an adaptive ad size based on the width of the ad container.
                DisplayMetrics outMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float density = outMetrics.density;
                float adWidthPixels = bannerLayout.getWidth();
                // The container may not be laid out yet; fall back to the screen width.
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Pixel width divided by density gives dp, truncated; 720 px at density 2.0 gives
                // 360 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(DataToTrack.this, adWidth);
                AdRequest.Builder adRequestBuilder = AdRequestFactory.applyAdSize(adView, adSize);
                AdRequest adRequest = adRequestBuilder.build();
                adView.loadAd(adRequest);
                adView.setAdListener(new DataToTrackAdListener(DataToTrack.this));

            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_leftarrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dbHelper = new BloodSugarDatabaseHelper(context);
        dataList = (RecyclerView) findViewById(R.id.datatoR);
        dataList.setLayoutManager(new LinearLayoutManager(context));
        // Unlike AddReminderListener, no tab is dropped and no status filter applies, so all tabs
        // from getTabs are listed, including the first.
        DataToTrackAdapter adapter = new DataToTrackAdapter(context, trackItems);
        dataList.setAdapter(adapter);
        trackItems.addAll(dbHelper.getTabs());

    }

    @Override
    public void onDestroy() {
        // adView is still null if the posted runnable never ran, hence the check before destroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Paused before super.onPause and resumed after super.onResume, mirroring each other.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
        // Same null guard as onDestroy, since the ad may not exist yet on the first resume.
        if (adView != null) {
            adView.resume();
        }
    }


}
