/*
 * Shows the stored temperature diary as a vertical list. onCreate sets up the toolbar, posts the
 * banner ad setup, opens the database and starts LoadDiaryTask. The task fills the shared static
 * value tables and reads every record on a background thread, then messages the main-thread
 * handler. The handler either attaches the adapter or shows the empty-data label, and in both
 * outcomes it hides the loading animation. The ad view is only paused, resumed and destroyed here,
 * and each of those steps is skipped while it is null.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.temperature.DiaryAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevex.bloodpressurechecker.R;

import tempdb.TemperatureDatabase;

import app.bp.databinding.AbstractDiaryBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DiaryAdSetupRunnable;

import model.TempEntry;

import java.util.ArrayList;

public class MyDiaryActivity extends AppCompatActivity {

    /**
     * Set in onCreate so code outside this activity can reach the running instance; it keeps
     * holding the last instance created until another onCreate replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;
    /**
     * Picker tables filled by LoadDiaryTask. Index i holds (i + 330) / 10 degrees Celsius, so the
     * 91 entries cover 33.0 to 42.0 in 0.1 steps, and fahrenheitValues[i] holds the same reading
     * converted to Fahrenheit.
     */
    public static String[] celsiusValues;
    public static String[] fahrenheitValues;
    /**
     * Holds the strings "1" to "250", where index j gives j + 1; it is null until LoadDiaryTask
     * has run.
     */
    public static String[] pulseValues;
    public FrameLayout bannerAdLayout;
    /**
     * This class never assigns it, so every lifecycle method below checks it for null before use.
     */
    public com.google.android.gms.ads.AdView adView;
    public AbstractDiaryBinding binding;
    public DiaryAdapter adapter;
    public TemperatureDatabase diaryDatabase;
    public LottieAnimationView animationView;
    public TextView noDataLabel;
    public RecyclerView diaryRecyclerView;
    /**
     * Replaced as a whole by the database list on the background thread, then read by the handler
     * on the main thread.
     */
    public ArrayList<TempEntry> diaryEntries = new ArrayList<>();

    // 0: entries loaded, 99: loading failed
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, because the handler was created during construction on that
            // thread and uses its looper; this is what allows these cases to touch views after
            // doInBackground sends the message.
            switch (msg.what) {
                case 0:
                    // The layout manager and animator are only set once loading has finished. With
                    // no entries, no adapter is attached and the label is shown instead of the
                    // list.
                    diaryRecyclerView.setLayoutManager(new LinearLayoutManager(MyDiaryActivity.this, RecyclerView.VERTICAL, false));
                    diaryRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    if (diaryEntries.size() > 0) {
                        noDataLabel.setVisibility(View.GONE);
                        adapter = new DiaryAdapter(diaryEntries, MyDiaryActivity.this);
                        diaryRecyclerView.setAdapter(adapter);
                    } else {
                        noDataLabel.setVisibility(View.VISIBLE);
                    }
                    // The animation is hidden in both outcomes. On message 99 the list and label
                    // are left as they are, so noDataLabel stays hidden as set in onCreate.
                    if (animationView != null) {
                        animationView.setVisibility(View.GONE);
                    }
                    break;
                case 99:
                    if (animationView != null) {
                        animationView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, which look up views in
        // this layout.
        binding = (AbstractDiaryBinding) DataBindingUtil.setContentView(MyDiaryActivity.this, R.layout.activity_my_diary);
        currentActivity = MyDiaryActivity.this;
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        TextView txtTitle1 = findViewById(R.id.toolbar_title);
        // The title is split across two text views, and the built-in title is turned off below so
        // that only these two show.
        txtTitle1.setText("My");
        TextView txtTitle2 = findViewById(R.id.toolbar_title_1);
        txtTitle2.setText("Diary");
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar ac = getSupportActionBar();
        ac.setDisplayShowTitleEnabled(false);
        ac.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);
        bannerAdLayout = findViewById(R.id.banner_ad_layout);
        // post defers the ad setup to a later pass of the main thread, after the layout has been
        // attached.
        bannerAdLayout.post(new DiaryAdSetupRunnable(MyDiaryActivity.this));
        AnimationUtils.loadAnimation(MyDiaryActivity.this, R.anim.view_push);
        // Opened here, before the task starts, because doInBackground reads from it.
        diaryDatabase = new TemperatureDatabase(MyDiaryActivity.this);
        diaryDatabase.open();
        animationView = findViewById(R.id.animation_view);
        noDataLabel = findViewById(R.id.lbl_no_data);
        // Kept hidden until the handler knows whether any entries exist, so the label does not
        // flash during loading.
        noDataLabel.setVisibility(View.GONE);
        diaryRecyclerView = findViewById(R.id.diary_rv_data);
        // Started last, after animationView, noDataLabel and diaryRecyclerView are assigned,
        // because onPreExecute and the handler use them.
        new LoadDiaryTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and is handled
        // the same way as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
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

    public class LoadDiaryTask extends AsyncTask<Void, Void, Void>{

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground starts; the handler hides the
            // animation again when loading ends.
            if (animationView != null) {
                animationView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Any exception in this block, whether from building the tables or from the database
            // read, is caught and reported as message 99 instead of 0.
            try {
                celsiusValues = new String[91];
                fahrenheitValues = new String[91];
                pulseValues = new String[250];
                for (int i = 0; i < celsiusValues.length; i++) {
                    // Example: i = 0 gives 33.0 C, and 33.0 * 1.8 + 32 = 91.4 F; i = 90 gives 42.0
                    // C and 107.6 F. Rounding f_temp * 10 and then dividing by 10 keeps one
                    // decimal place.
                    float c_temp = (i + 330) / 10.0F;
                    celsiusValues[i] = String.valueOf(c_temp);
                    float f_temp = c_temp * 1.8F + 32.0F;
                    fahrenheitValues[i] = String.valueOf(Math.round(f_temp * 10.0F) / 10.0F);
                }
                for (int j = 0; j < pulseValues.length; j++) {
                    pulseValues[j] = String.valueOf(j+1);
                }
                diaryEntries.clear();
                // The cast assumes getAllRecords returns an ArrayList; any other list type throws
                // and sends message 99.
                diaryEntries = (ArrayList<TempEntry>) diaryDatabase.getAllRecords();
                // Sent only after diaryEntries has been replaced, so the handler builds the
                // adapter from the loaded list.
                handler.sendMessage(handler.obtainMessage(0));
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
