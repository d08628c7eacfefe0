/*
 * Builds the settings screen, which is a list of rows that open other screens, run a backup, start
 * a restore or wipe all stored records, plus a spinner for choosing how dates are shown.
 * Everything is wired in onCreate: the layout is inflated, a banner ad is sized and loaded once
 * the ad container has been laid out, and each row gets a click handler. The spinner is filled
 * with date patterns and preselects the one saved in preferences. The ad view is created late, so
 * the lifecycle callbacks pause, resume and destroy it only once it exists.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.bp.databinding.AbstractSettingsBinding;
import backup.DriveHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.SettingsAdListener;
import app.ui.listeners.ListUtils;
import app.ui.listeners.DateFormatSelectionListener;

import util.DateFormatter;
import util.UnitPreferences;

import java.io.File;
import java.util.ArrayList;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import app.access.AccessCallback;
import app.access.AccessGate;

import app.adapter.CustomSpinnerAdapter;

import backup.BackupHelper;

import model.SpinnerOption;

import app.database.BloodSugarDatabaseHelper;

/**
 * Activity that owns every settings row and the date-format spinner, and passes itself to the
 * helper listeners it creates so they can reach its state.
 */
public class Settings extends AppCompatActivity {
    /**
     * Spinner position used when the saved date format matches none of the listed patterns.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Position of the date format chosen when the screen opened, copied from the preference lookup
     * in onCreate.
     */
    public int selectedIndex = 0;
    /**
     * Options shown by the spinner, in display order, so the index of a pattern here is also its
     * spinner position.
     */
    public ArrayList<SpinnerOption> dateFormats;
    /**
     * Set to the activity itself in onCreate, so the anonymous listeners can build intents and
     * dialogs with it.
     */
    public Context context;
    public DriveHelper driveHelper;
    public Toolbar toolbar;
    public Spinner dateFormatSpinner;

    public LinearLayout dataToTrackLayout;
    public LinearLayout importantEventLayout;
    public LinearLayout dailyReminderLayout;
    public LinearLayout backupLayout;
    public LinearLayout restoreLayout;
    public LinearLayout signOutLayout;
    public LinearLayout instructionsLayout;
    public LinearLayout deleteAllLayout;
    public LinearLayout generalLayout;

    public BackupHelper backupHelper;

    public FrameLayout bannerAdLayout;
    public AbstractSettingsBinding binding;
    /**
     * Stays null until the posted runnable in onCreate runs, which is why the lifecycle methods
     * check it first.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the settings layout, and findViewById below then reads views out
        // of that same hierarchy.
        binding = DataBindingUtil.setContentView(this, R.layout.settings);
        context = this;

        // Makes sure a folder under the app's private files directory exists, creating just that
        // one level when it is absent.
        File exportDir = new File(getFilesDir().toString() + File.separator + "BloodSugar_Tracker");
        if (!exportDir.exists()) {
            exportDir.mkdir();
        }

        bannerAdLayout = findViewById(R.id.banner_ad_layout);

        // Posting defers the ad setup until the container has been measured, so getWidth can
        // return its real width instead of zero.
        bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(Settings.this);
                String adUnitId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(adUnitId);
                // Clears the container before adding the new view, so it only ever holds this one
                // banner.
                bannerAdLayout.removeAllViews();
                bannerAdLayout.addView(adView);

                DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                final float density = displayMetrics.density;
                // The adaptive size API takes a width in density-independent pixels. For example,
                // 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
                float adWidthPixels = (float) bannerAdLayout.getWidth();
                // If the container still reports zero width, the full display width is used
                // instead.
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = (float) displayMetrics.widthPixels;
                }
                int adWidth = (int) (adWidthPixels / density);
                // Asks for an anchored adaptive banner whose height fits the current orientation
                // and the computed width.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Settings.this, adWidth);

                // The shared factory applies the chosen size to the view and returns a request
                // builder, which is built and loaded here.
                AdRequest.Builder adRequestBuilder = AdRequestFactory.applyAdSize(adView, adSize);
                AdRequest adRequest = adRequestBuilder.build();
                adView.loadAd(adRequest);
                adView.setAdListener(new SettingsAdListener(Settings.this));
            }
        });
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_leftarrow);
        // The toolbar has to become the support action bar before getSupportActionBar returns it,
        // otherwise the up-arrow call below would hit null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        backupHelper = new BackupHelper(this);

        // The back arrow closes this screen and returns to whichever screen started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dateFormatSpinner = findViewById(R.id.spinner);

        driveHelper = new DriveHelper(this);

        dataToTrackLayout = findViewById(R.id.ST_datatotrack);
        importantEventLayout = findViewById(R.id.ST_impevent);
        dailyReminderLayout = findViewById(R.id.ST_dailyreminder);
        generalLayout = findViewById(R.id.ST_general);
        backupLayout = findViewById(R.id.ST_backup);
        restoreLayout = findViewById(R.id.ST_restore);
        signOutLayout = findViewById(R.id.ST_signout);
        instructionsLayout = findViewById(R.id.trf_instructions);
        deleteAllLayout = findViewById(R.id.delete_all);


        // Each navigation row goes through the shared access gate first. The success and failure
        // callbacks both start the same screen, so the destination is the same whatever the gate
        // decides.
        instructionsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AccessGate.getInstance(Settings.this).proceed(Settings.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(context, Backup_Info.class));
                    }

                    @Override
                    public void onFailure() {
                        startActivity(new Intent(context, Backup_Info.class));
                    }
                });
            }
        });

        dataToTrackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AccessGate.getInstance(Settings.this).proceed(Settings.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(context, DataToTrack.class));
                    }

                    @Override
                    public void onFailure() {
                        startActivity(new Intent(context, DataToTrack.class));
                    }
                });
            }
        });

        importantEventLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AccessGate.getInstance(Settings.this).proceed(Settings.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(context, ImportantEvent.class));
                    }

                    @Override
                    public void onFailure() {
                        startActivity(new Intent(context, ImportantEvent.class));
                    }
                });
            }
        });

        dailyReminderLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AccessGate.getInstance(Settings.this).proceed(Settings.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(context, DailyReminder.class));
                    }

                    @Override
                    public void onFailure() {
                        startActivity(new Intent(context, DailyReminder.class));
                    }
                });
            }
        });

        generalLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AccessGate.getInstance(Settings.this).proceed(Settings.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(context, General.class));
                    }

                    @Override
                    public void onFailure() {
                        startActivity(new Intent(context, General.class));
                    }
                });
            }
        });

        // Asks for confirmation before wiping all stored records.
        deleteAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper is created on each click, before the dialog appears, and the Ok
                // handler captures it as a final local.
                final BloodSugarDatabaseHelper dbHelper = new BloodSugarDatabaseHelper(context);

                new AlertDialog.Builder(context)
                        .setTitle("Delete All Records Confirmation")
                        .setMessage("Are you sure want to delete all logs?")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                try {
                                    // Runs only on "Ok"; a failure is printed and shown to the
                                    // user, and the dialog closes either way.
                                    dbHelper.clearTables();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, R.string.unable_to_delete, Toast.LENGTH_LONG).show();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            // Cancel does nothing beyond the automatic dismissal the dialog gives
                            // any button.
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .show();
            }
        });

        // Starts a backup through the shared helper, handing it the drive helper created in
        // onCreate together with fixed arguments.
        backupLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backupHelper.backup(driveHelper, true, "", -1);
            }
        });

        restoreLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the restore screen, and the receiving activity reads the integer under the
                // "RestoreFrom" key.
                startActivity(new Intent(context, Restore.class).putExtra("RestoreFrom", 0));
            }
        });

        signOutLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Holds 28 entries in all. Every pattern except the last goes through ListUtils.addToList,
        // and the last is appended directly because no fresh option is needed after it.
        dateFormats = new ArrayList<>();

        // Each option carries a pattern and a sample rendering of a fixed date;
        // ListUtils.addToList appends the option and hands back a fresh one.
        SpinnerOption option = new SpinnerOption();
        option.value = "MM.dd.yy";
        // Each label is the same fixed instant rendered with the entry's own pattern, so the user
        // picks from example output rather than pattern text.
        option.label = DateFormatter.format(1445970600000L, "MM.dd.yy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "dd.MM.yy";
        option.label = DateFormatter.format(1445970600000L, "dd.MM.yy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "yy.MM.dd";
        option.label = DateFormatter.format(1445970600000L, "yy.MM.dd");
        option = ListUtils.addToList(dateFormats, option);

        option.value = "MM.dd.yyyy";
        option.label = DateFormatter.format(1445970600000L, "MM.dd.yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "dd.MM.yyyy";
        option.label = DateFormatter.format(1445970600000L, "dd.MM.yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "yyyy.MM.dd";
        option.label = DateFormatter.format(1445970600000L, "yyyy.MM.dd");
        option = ListUtils.addToList(dateFormats, option);

        option.value = "MM-dd-yy";
        option.label = DateFormatter.format(1445970600000L, "MM-dd-yy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "dd-MM-yy";
        option.label = DateFormatter.format(1445970600000L, "dd-MM-yy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "yy-MM-dd";
        option.label = DateFormatter.format(1445970600000L, "yy-MM-dd");
        option = ListUtils.addToList(dateFormats, option);

        option.value = "MM-dd-yyyy";
        option.label = DateFormatter.format(1445970600000L, "MM-dd-yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "dd-MM-yyyy";
        option.label = DateFormatter.format(1445970600000L, "dd-MM-yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "yyyy-MM-dd";
        option.label = DateFormatter.format(1445970600000L, "yyyy-MM-dd");
        option = ListUtils.addToList(dateFormats, option);

        option.value = "MM/dd/yy";
        option.label = DateFormatter.format(1445970600000L, "MM/dd/yy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "dd/MM/yy";
        option.label = DateFormatter.format(1445970600000L, "dd/MM/yy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "yy/MM/dd";
        option.label = DateFormatter.format(1445970600000L, "yy/MM/dd");
        option = ListUtils.addToList(dateFormats, option);

        option.value = "MM/dd/yyyy";
        option.label = DateFormatter.format(1445970600000L, "MM/dd/yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "dd/MM/yyyy";
        option.label = DateFormatter.format(1445970600000L, "dd/MM/yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "yyyy/MM/dd";
        option.label = DateFormatter.format(1445970600000L, "yyyy/MM/dd");
        option = ListUtils.addToList(dateFormats, option);

        // Patterns with MMM show an abbreviated month name and those with MMMM the full name,
        // following the pattern letters DateFormatter is given.
        option.value = "MMM dd yyyy";
        option.label = DateFormatter.format(1445970600000L, "MMM dd yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "dd MMM yyyy";
        option.label = DateFormatter.format(1445970600000L, "dd MMM yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "yyyy MMM dd";
        option.label = DateFormatter.format(1445970600000L, "yyyy MMM dd");
        option = ListUtils.addToList(dateFormats, option);

        option.value = "MMMM dd yyyy";
        option.label = DateFormatter.format(1445970600000L, "MMMM dd yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "dd MMMM yyyy";
        option.label = DateFormatter.format(1445970600000L, "dd MMMM yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "yyyy MMMM dd";
        option.label = DateFormatter.format(1445970600000L, "yyyy MMMM dd");
        option = ListUtils.addToList(dateFormats, option);

        option.value = "MMM dd, yyyy";
        option.label = DateFormatter.format(1445970600000L, "MMM dd, yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "dd MMM, yyyy";
        option.label = DateFormatter.format(1445970600000L, "dd MMM, yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "MMMM dd, yyyy";
        option.label = DateFormatter.format(1445970600000L, "MMMM dd, yyyy");
        option = ListUtils.addToList(dateFormats, option);
        option.value = "dd MMMM, yyyy";
        option.label = DateFormatter.format(1445970600000L, "dd MMMM, yyyy");
        // The last option is added directly. Calling addToList here would create a fresh option
        // that is never used.
        dateFormats.add(option);

        // The match below ignores case. A saved value that matches nothing, or is null, leaves pos
        // at DEFAULT_INDEX, i.e. "MM.dd.yy". A saved "dd-MM-yyyy" resolves to index 10.
        String dateFormat = UnitPreferences.getDateFormat(context);
        int pos = DEFAULT_INDEX;
        for (int i = 0; i < dateFormats.size(); i++) {
            SpinnerOption current = dateFormats.get(i);
            if (current.value.equalsIgnoreCase(dateFormat)) {
                pos = i;
                break;
            }
        }

        selectedIndex = pos;
        // Marks the matching option as selected before the adapter is built, so the adapter can
        // see which entry is current.
        dateFormats.get(pos).selected = true;
        dateFormatSpinner.setAdapter(new CustomSpinnerAdapter(this, dateFormats));
        // The selection is set before the item listener is attached, so this initial setSelection
        // is not passed to DateFormatSelectionListener.
        dateFormatSpinner.setSelection(pos);
        dateFormatSpinner.setOnItemSelectedListener(new DateFormatSelectionListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 112 is only logged. For 1001, a toast appears only when the result is
        // RESULT_OK, and any other result is ignored.
        if (requestCode == 112) {
            Log.d("Settingg", "return");
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Backup successufly loaded!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down, but only if the posted runnable
        // has already created it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Pausing the ad before super.onPause stops its activity while the screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The super call comes first, then the banner, created in onCreate, resumes if it exists.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
