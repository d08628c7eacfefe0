/*
 * Builds a full-screen dashboard with a toolbar, an adaptive banner ad and six cards, each opening
 * a different feature screen. Every card click goes through AccessGate.proceed, and its onSuccess
 * and onFailure callbacks both start the same destination, so the screen opens whichever callback
 * runs. onCreate also starts MobileAds, waits for the ad container's layout before loading the
 * banner, and sends a single GET for app details on a Volley queue of its own. The lifecycle
 * methods pause, resume and destroy bannerAd and stop requestQueue, each after a null check, and
 * Back opens ExitActivity.
 */
package com.fenmevex.bloodpressure.testinfodiary;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.access.AccessCallback;
import app.access.AccessGate;
import app.access.InitCompleteListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.bp.databinding.AbstractDashboardBinding;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.MainActivity;
import com.fenmevex.bloodpressure.testinfodiary.bmi.BMIActivity;
import com.fenmevex.bloodpressure.testinfodiary.bpanalyzer.BPAnalyzerActivity;
import com.fenmevex.bloodpressure.testinfodiary.feverguide.FeverGuideMainActivity;
import com.fenmevex.bloodpressure.testinfodiary.roomthermometerthermo.ThermometerActivity;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StartActivity;
import com.fenmevex.bloodpressurechecker.R;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DismissClickListener;
import app.ui.helpers.DisplayMetricsHelper;
import app.ui.helpers.ProgressVisibilityListener;
import app.ui.helpers.RateAppClickListener;

public class DashboardActivity extends AppCompatActivity {
   /**
    * Holds the binding returned by DataBindingUtil.setContentView in onCreate for the inflated
    * activity_dashboard layout.
    */
   public AbstractDashboardBinding binding;
    /**
     * Replaced by a new AdView on every loadAd call, and null until the first posted loadAd runs,
     * which is why onPause, onResume and onDestroy check it first.
     */
    public AdView bannerAd;
    public FrameLayout bannerAdLayout;
    /**
     * Stays empty when the package lookup in onCreate throws.
     */
    public  String versionName = "";
    /**
     * Set only inside fetchAppDetails, which runs only after a successful package lookup, so
     * onDestroy can find it still null.
     */
    public RequestQueue requestQueue;
    public static int initialDelay = 4;
    public static int retryDelay = 3;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is added to the window, so it has to
        // stay ahead of the setContentView call below; FLAG_FULLSCREEN then hides the status bar
        // for this window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflates activity_dashboard, installs it as the content view and returns the generated
        // binding in a single call.
        binding= DataBindingUtil.setContentView(DashboardActivity.this,R.layout.activity_dashboard);
        Toolbar toolbar =(Toolbar)findViewById(R.id.toolbar);
        // Use the toolbar as this screen's action bar and show the app name on it
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the action bar that wraps the toolbar just installed; it can
        // still be null, hence the check before setting the title.
        ActionBar ab =getSupportActionBar();
        if(ab != null){
            ab.setTitle(getString(R.string.app_name));
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));

        // The gate is passed into the listener given to MobileAds.initialize, so that listener
        // works with the same AccessGate the card clicks later fetch.
        AccessGate accessGate = AccessGate.getInstance(this);

        MobileAds.initialize(this, new InitCompleteListener(accessGate));

        bannerAdLayout = findViewById(R.id.banner_ad_layout);

        // Load the banner once the container has been laid out
        bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        try {
            // Flags 0 ask only for basic package data about this app; if NameNotFoundException is
            // thrown, versionName keeps its empty value, fetchAppDetails is skipped and only the
            // stack trace is printed.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            fetchAppDetails();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each card below follows one pattern: get the AccessGate, call proceed with this
        // activity, and start the card's screen from both onSuccess and onFailure, so a failure
        // result still opens it.
        findViewById(R.id.body_temperture_cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccessGate accessGate = AccessGate.getInstance(DashboardActivity.this);
                accessGate.proceed(DashboardActivity.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d("Intersitialistner", "onAdDismis: ");
                        startActivity(new Intent(DashboardActivity.this, StartActivity.class));
                    }

                    @Override
                    public void onFailure() {
                        Log.d("Intersitialistner", "onAdFailded: ");
                        startActivity(new Intent(DashboardActivity.this, StartActivity.class));
                    }
                });
            }
        });
        findViewById(R.id.bpanalyzer_careview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccessGate accessGate = AccessGate.getInstance(DashboardActivity.this);
                accessGate.proceed(DashboardActivity.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d("Intersitialistner", "onAdDismis: ");
                        startActivity(new Intent(DashboardActivity.this, BPAnalyzerActivity.class));

                    }

                    @Override
                    public void onFailure() {
                        Log.d("Intersitialistner", "onAdFailded: ");
                        startActivity(new Intent(DashboardActivity.this, BPAnalyzerActivity.class));

                    }
                });
            }
        });
        // The bloodsuger_card_view card opens the MainActivity imported from the
        // bloodpressure.ui.Activities package.
        findViewById(R.id.bloodsuger_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccessGate accessGate = AccessGate.getInstance(DashboardActivity.this);
                accessGate.proceed(DashboardActivity.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(DashboardActivity.this, MainActivity.class));

                    }

                    @Override
                    public void onFailure() {
                        startActivity(new Intent(DashboardActivity.this, MainActivity.class));

                    }
                });
            }
        });
        findViewById(R.id.bmi_careview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccessGate accessGate = AccessGate.getInstance(DashboardActivity.this);
                accessGate.proceed(DashboardActivity.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(DashboardActivity.this, BMIActivity.class));
                    }

                    @Override
                    public void onFailure() {
                        startActivity(new Intent(DashboardActivity.this, BMIActivity.class));
                    }
                });
            }
        });
        findViewById(R.id.thermometer_careview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccessGate accessGate = AccessGate.getInstance(DashboardActivity.this);
                accessGate.proceed(DashboardActivity.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(DashboardActivity.this, ThermometerActivity.class));
                    }

                    @Override
                    public void onFailure() {
                        startActivity(new Intent(DashboardActivity.this, ThermometerActivity.class));
                    }
                });
            }
        });
        findViewById(R.id.feverguide_careview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccessGate accessGate = AccessGate.getInstance(DashboardActivity.this);
                accessGate.proceed(DashboardActivity.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(DashboardActivity.this, FeverGuideMainActivity.class));
                    }

                    @Override
                    public void onFailure() {
                        startActivity(new Intent(DashboardActivity.this, FeverGuideMainActivity.class));
                    }
                });

            }
        });
    }

    /**
     * Builds a new AdView on each call, puts it in the cleared container and requests an anchored
     * adaptive banner sized for the current orientation.
     */
    private void loadAd() {

        DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        float adWidthPixels = bannerAdLayout.getWidth();
        // A width of 0 means the container has not been measured yet, so the full display width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Converts pixels to density-independent pixels: a 1080 px container at density 2.625
        // gives 1080 / 2.625 = 411.4, truncated to 411 dp.
        final int adWidth = (int) (adWidthPixels / density);

        bannerAd = new AdView(this);
        String ad_unit_id = getResources().getString(R.string.admob_banner_ad_unit_id);
        bannerAd.setAdUnitId(ad_unit_id);
        // Clearing first means a repeat call leaves one banner in the container rather than
        // stacking a new one beside the old.
        bannerAdLayout.removeAllViews();
        bannerAdLayout.addView(bannerAd);
        // The adaptive size is computed from a dp width, so adWidth has to stay in dp rather than
        // pixels.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder adRequestBuilder = AdRequestFactory.applyAdSize(bannerAd, adSize);
        AdRequest adRequest = adRequestBuilder.build();
        bannerAd.loadAd(adRequest);
        // Set an AdListener on the AdView
        bannerAd.setAdListener(new ProgressVisibilityListener(this));
    }

    /**
     * Static, so the activity is passed in explicitly; the message text comes from the caller, and
     * with cancelation off the dialog closes only through one of its two button listeners.
     */
    public static void showUpdateDialog(final DashboardActivity activity, String windowText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity, R.style.MaterialAlertDialog_rounded
        );

        // Non-cancelable notice with "Update" and "Later" buttons
        builder.setTitle("Update Notice");
        builder.setMessage(windowText);
        builder.setCancelable(false);

        RateAppClickListener updateListener = new RateAppClickListener(activity);
        builder.setPositiveButton("Update", updateListener);
        DismissClickListener laterListener = new DismissClickListener(activity);
        builder.setNegativeButton("Later", laterListener);

        builder.show();
    }

    /**
     * Creates its own RequestQueue and keeps it in requestQueue so onDestroy can stop it. With
     * DefaultRetryPolicy the single retry raises the timeout by timeout × multiplier, so it waits
     * 7000 + 7000 × 1.0 = 14000 ms, and a request that gets no reply runs for about 21 s before
     * the empty error listener is called.
     */
    public final void fetchAppDetails() {

        // Instantiate the cache
        DiskBasedCache cache = new DiskBasedCache(getCacheDir(), 1024 * 1024); // 1MB cap
        // HurlStack does the HTTP work through HttpURLConnection, and BasicNetwork wraps it in the
        // Network interface that the queue expects.
        BasicNetwork network = new BasicNetwork(new HurlStack());

        // Instantiate the RequestQueue with the cache and network. Start the queue.
        requestQueue = new RequestQueue(cache, network);
        // start() stops any dispatchers that are already running, then starts the cache
        // dispatcher and one network dispatcher per slot.
        requestQueue.start();
        // Formulate the request; the response and errors are ignored.
        Request<org.json.JSONObject> jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                "https://api.example/web/app_detail.php?app_name=FenmeVex&account_name=DemoAccount",
                null,
                response -> {
                },
                error -> {
                }
        );

        // The arguments here are a 7000 ms timeout, 1 retry, and a backoff multiplier of 1.0. They
        // are set before the request is enqueued, so the first attempt already uses them.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0F));
        // Add the request to the queue
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Returning true makes the inflated menu_setting menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("Intersitialistner", "onOptionsItemSelected: ");
        // Only action_setting is handled: it opens SettingActivity and returns true to consume the
        // event, and any other item goes to the superclass.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_setting) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onDestroy() {
        // Releases the banner and stops the queue's dispatchers before the superclass teardown;
        // either field can still be null if loadAd or fetchAppDetails never ran.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes only after super.onResume, mirroring onPause, which pauses it before
        // super.onPause.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        // super is not called, so Back does not finish this activity; ExitActivity is started on
        // top of it instead.
        startActivity(new Intent(DashboardActivity.this,ExitActivity.class));
    }
}
