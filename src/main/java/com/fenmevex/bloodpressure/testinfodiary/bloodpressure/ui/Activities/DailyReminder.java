/*
 * Shows the saved reminders and hosts the add-reminder flow. onCreate loads an adaptive banner ad
 * after layout, wires the toolbar back arrow, fills the reminder list from
 * BloodSugarDatabaseHelper and hooks the add button to AddReminderListener. Its public fields are
 * shared state: the add, type, time and save listeners write dialog views, chosen times and
 * adapters into them and read them back, so each reminder dialog rebinds them before use.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import app.adapter.DataToTrackAdapter;
import app.adapter.ReminderAdapter;
import app.adapter.SpinnerAdapter;
import app.bp.databinding.AbstractReminderBinding;
import app.database.BloodSugarDatabaseHelper;
import app.validation.FormValidator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.DailyReminderAdListener;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import model.DiaryEvent;
import model.Reminder;

import java.util.ArrayList;
import java.util.Calendar;

public class DailyReminder extends AppCompatActivity {
    public Context context;
    public ReminderAdapter reminderAdapter;
    public ArrayList<Reminder> reminders;
    public RecyclerView reminderList;
    public BloodSugarDatabaseHelper dbHelper;
    /**
     * timeField, eventSpinner, soundField, playSwitch and eventLayout point at views of the most
     * recently opened reminder dialog; ReminderTypeSelectListener reassigns them each time.
     */
    public EditText timeField;
    public Spinner eventSpinner;
    public SpinnerAdapter spinnerAdapter;

    public EditText soundField;
    public ArrayList<DiaryEvent> events = new ArrayList<>();

    public LinearLayout eventLayout;

    /**
     * True from onCreate until the first onPause and never set true again, so every onResume after
     * a pause refreshes typeAdapter.
     */
    public boolean active = false;
    /**
     * Picker start time, copied from currentTime by TimeFieldClickListener.
     */
    public int hour ;
    public int  minute ;

    public Toolbar toolbar;
    /**
     * Both are reset to now when a reminder dialog opens; TimeSetListener changes the hour, minute
     * and second of reminderTime, and SaveReminderListener stores its millis.
     */
    public Calendar reminderTime;
    public Calendar currentTime;


    public FrameLayout bannerLayout;
    public AdView adView;

    public FormValidator formValidator;
    public Switch playSwitch;
    public AbstractReminderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dailyreminder_activity);
        context = this;

        bannerLayout = (FrameLayout) findViewById(R.id.banner_ad_layout);

        // Posting defers ad setup until the container has been laid out, so getWidth can return
        // its real width.
        bannerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Create the new banner ad.
                adView = new AdView(DailyReminder.this);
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
                // Converts pixels to dp with truncation: a 1080 px container at density 2.75 gives
                // 392.7, so 392 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(DailyReminder.this, adWidth);
                AdRequest.Builder adRequestBuilder = AdRequestFactory.applyAdSize(adView, adSize);
                AdRequest adRequest = adRequestBuilder.build();
                adView.loadAd(adRequest);
                adView.setAdListener(new DailyReminderAdListener(DailyReminder.this));

            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_leftarrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        active = true;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        reminders = new ArrayList<>();
        formValidator = new FormValidator(this);
        dbHelper = new BloodSugarDatabaseHelper(context);
        reminderList = (RecyclerView) findViewById(R.id.recyclerViewreminder);
        reminderList.setLayoutManager(new LinearLayoutManager(context));
        reminderAdapter = new ReminderAdapter(context, reminders);

        // The list is filled after the adapter is built, so notifyDataSetChanged below makes the
        // RecyclerView rebind.
        reminders.addAll(dbHelper.getReminders());
        reminderList.setAdapter(reminderAdapter);
        reminderAdapter.notifyDataSetChanged();

        Button addreminder = (Button) findViewById(R.id.DR_addreminder);
        addreminder.setOnClickListener(new AddReminderListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is only assigned once the posted runnable runs, so lifecycle callbacks can arrive
        // while it is still null.
        if (adView != null) {
            adView.resume();
        }
        if (!active) {
            // typeAdapter stays null until the add button is first clicked.
            if (typeAdapter != null) {
                typeAdapter.notifyDataSetChanged();
            }

        }

    }

    ArrayList<String> items = new ArrayList<>();
    ArrayList<Integer> imgs = new ArrayList<>();
    public static final int DEFAULT_POSITION = 0;

    /**
     * Replaced by AddReminderListener on every click of the add button.
     */
    public DataToTrackAdapter typeAdapter;


    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        active = false;


    }
}
