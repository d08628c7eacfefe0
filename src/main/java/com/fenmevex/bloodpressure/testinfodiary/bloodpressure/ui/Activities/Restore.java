/*
 * Lists backup zip files that the user can restore or delete, sorts them by date, and shows an
 * adaptive banner ad. onCreate reads the RestoreFrom intent extra. With 0 it scans the backup
 * directory for .zip files, fills backupFiles and sorts them newest first; with 1 it hides the
 * path row. The adapter shares the backupFiles list, so each change to the list is followed by
 * notifyDataSetChanged and updateNoBackupVisibility. Tapping a row opens an options dialog whose
 * delete path runs through deleteBackup, and onDeleteResult removes the row stored in
 * selectedIndex.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;

import util.DateFormatter;
import util.DateFormats;
import util.ListChangeCallback;
import util.ToastUtil;

import util.DeleteCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import backup.BackupHelper;

import model.BackupFile;

import util.FileNameUtils;

import backup.DriveHelper;

import app.adapter.RestoreFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Restore extends AppCompatActivity implements DeleteCallback,ListChangeCallback {

     public DriveHelper driveHelper;
     public BackupHelper backupHelper;
     /**
      * This is the same list instance that is handed to RestoreFileAdapter, so sorting or removing
      * here changes what the list shows; it is changed in place and never replaced.
      */
     public ArrayList<BackupFile> backupFiles = new ArrayList<>();
    public RestoreFileAdapter fileAdapter;
    /**
     * Read from the RestoreFrom extra; it is -1 when the extra is missing, in which case no files
     * are loaded and no sign-in happens.
     */
    public int restoreFrom;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public AdView adView;
    public Context context;
    public LinearLayout noBackupLayout;
    public Toolbar toolbar;
    public RelativeLayout backupPathLayout;
    /**
     * Index of the row being deleted, kept so that onDeleteResult, which gets no position, removes
     * the same entry.
     */
    public int selectedIndex;
    public static final int DEFAULT_INDEX = 0;


    public void deleteBackup(int index) {
        selectedIndex = index;
        // With source 1 only driveHelper.signIn() is called, and the method returns without
        // touching the list; only source 0 deletes a file here.
        if (restoreFrom == 1) {
            driveHelper.signIn();
        }
        if (restoreFrom != 0) {
            return;
        }
        File file = new File(backupFiles.get(index).path);
        int message = R.string.unable_to_delete;
        // The entry is removed only when the file was really deleted, so a failed delete keeps the
        // row and shows the unable_to_delete message.
        if (file.delete()) {
            backupFiles.remove(index);
            updateNoBackupVisibility();
            fileAdapter.notifyDataSetChanged();
            message = R.string.delete_successfully;
        }
        ToastUtil.show(this, getString(message));
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 465 is the sign-in request; any result other than RESULT_OK counts as a failed
        // sign-in.
        if (requestCode == 465) {
            if (resultCode != RESULT_OK) {
                ToastUtil.show(this, getString(R.string.sign_in_error));
            } else if (!driveHelper.signedIn) {
                driveHelper.signIn();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK with an empty intent, so the caller gets the same result
        // whatever happened on this screen.
        setResult(RESULT_OK,new Intent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_restore);
        context = this;
        adContainer = findViewById(R.id.adView );
        // Posted so that initAds runs after the first layout pass, when adContainer.getWidth() has
        // a real width to size the banner from.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                initAds();
            }
        });
        restoreFrom = getIntent().getIntExtra("RestoreFrom", -1);
        backupHelper = new BackupHelper(this);
        driveHelper = new DriveHelper(this);
        noBackupLayout = findViewById(R.id.no_backup_file);
        toolbar=findViewById(R.id.toolbar);
        backupPathLayout=findViewById(R.id.backuppath);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_leftarrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView=findViewById(R.id.recyclerView_files);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        fileAdapter = new RestoreFileAdapter(context,backupFiles,this);
        recyclerView.setAdapter(fileAdapter);

        if (restoreFrom == 1) {
            backupPathLayout.setVisibility(View.GONE);
        }
        if (restoreFrom == 0) {
            File[] listFiles = new File(DateFormatter.getBackupDirectory(this)).listFiles();
            // listFiles returns null when the directory is missing or unreadable; the list then
            // stays empty and the no-backup notice is shown.
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {
                    // Only names whose extension is zip, in any letter case, become entries; other
                    // files in the directory are ignored.
                    if (FileNameUtils.getExtension(listFiles[i].getName()).equalsIgnoreCase("zip")) {
                        BackupFile backupFile = new BackupFile();
                        backupFile.name = listFiles[i].getName();
                        backupFile.path = listFiles[i].getAbsolutePath();
                        backupFile.date = DateFormatter.format(listFiles[i].lastModified(),DateFormats.DATE_TIME);
                        backupFile.lastModified = listFiles[i].lastModified();
                        // Integer division truncates: 1536 bytes gives "1KB" and a 500-byte file
                        // shows as "0KB".
                        backupFile.size = "" + (listFiles[i].length() / 1024) + "KB";
                        backupFiles.add(backupFile);
                    }
                }
            }
            try {
                Collections.sort(backupFiles, new NewestFirstComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateNoBackupVisibility();
            fileAdapter.notifyDataSetChanged();
            backupPathLayout.setVisibility(View.VISIBLE);

        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.sort_new:
                // Both sorts reorder the shared list in place, and notifyDataSetChanged below
                // redraws it; other menu items go to the superclass instead.
                Collections.sort(backupFiles, new NewestFirstComparator());
                break;
            case R.id.sort_old:
                Collections.sort(backupFiles, new OldestFirstComparator());
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        fileAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Compares the timestamps, like NewestFirstComparator, so older files come first.
     */
    public class OldestFirstComparator implements Comparator {


        public int compare(Object first, Object second) {
            BackupFile backupFile = (BackupFile) first;
            return Long.compare(backupFile.lastModified, ((BackupFile) second).lastModified);
        }
    }

    /**
     * Sorts by lastModified in descending order by comparing second to first. For times 100 and
     * 200, compare(100, 200) is positive, so 200 sorts ahead.
     */
    public class NewestFirstComparator implements Comparator {


        public int compare(Object first, Object second) {
            Long firstModified = ((BackupFile) first).lastModified;
            Long secondModified = ((BackupFile) second).lastModified;
            return secondModified.compareTo(firstModified);
        }
    }

    @Override
    public void onDeleteResult(boolean deleted) {
        int message = R.string.unable_to_delete;
        if (deleted) {
            backupFiles.remove(selectedIndex);
            updateNoBackupVisibility();
            fileAdapter.notifyDataSetChanged();
            message = R.string.delete_successfully;
        }
        ToastUtil.show(this, getString(message));
    }



    public final void updateNoBackupVisibility() {
        // The empty notice shows only when there are no backups.
        noBackupLayout.setVisibility(backupFiles.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.backup_menu, menu);
        return true;
    }


    private void initAds() {
        // Create an ad view and add it to the UI layout.
        adView = new AdView(this);
        String adUnitId = getResources().getString(R.string.admob_banner_ad_unit_id);
        adView.setAdUnitId(adUnitId);
        // Clears the container first so a repeated initAds call never stacks two banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = DisplayMetricsHelper.getDisplayMetrics(display);
                float density = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Converts pixels to dp for the adaptive size: a 1080-pixel container at density
                // 2.75 gives 392 after the cast truncates 392.7.
                int adWidth = (int) (adWidthPixels / density);

        // Get an ad size using the adWidth.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Load an ad into the AdView.
        AdRequest.Builder adRequestBuilder = AdRequestFactory.applyAdSize(adView, adSize);
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);


    }

    @Override
    public void onDestroy() {
        // adView is created only in the posted initAds, so these lifecycle callbacks can run
        // before it exists; the null checks cover that.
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

    @Override
    public void onItemClick(final int position, int code) {

        // Builds a fresh options dialog on each tap; the listeners below capture position, so it
        // refers to the row as it was when tapped.
        final Dialog optionsDialog = new Dialog(context);
        optionsDialog.setContentView(R.layout.zip_list_dialog);
        optionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout viewRow=optionsDialog.findViewById(R.id.linearview);
        LinearLayout deleteRow=optionsDialog.findViewById(R.id.lineardelete);
        LinearLayout uploadRow=optionsDialog.findViewById(R.id.linearuploaddrive);
        optionsDialog.show();
        viewRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only source 0, whose entries hold file paths from the backup directory, acts on
                // this row; for other sources the dialog just closes.
                if (restoreFrom == 0) {
                    backupHelper.backup(driveHelper, false, backupFiles.get(position).path,-1);
                }
                optionsDialog.dismiss();
            }
        });
        uploadRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upload row only dismisses the dialog.
                optionsDialog.dismiss();

            }
        });
        deleteRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // "Yes" deletes and "No" closes; any other button leaves both dialogs
                        // open.
                        if (which != DialogInterface.BUTTON_NEGATIVE) {
                            if (which != DialogInterface.BUTTON_POSITIVE) {
                                return;
                            }
                            try {
                                deleteBackup(position);
                                dialogInterface.dismiss();
                                optionsDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached after No and also after Yes, even when deleteBackup threw, so
                        // the options dialog closes in both cases.
                        optionsDialog.dismiss();
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert Dialog");
                builder.setMessage("Are you sure want to delete?");
                builder.setPositiveButton("Yes", onClickListener);
                builder.setNegativeButton("No", onClickListener);
                builder.show();
            }
        });

    }


}
