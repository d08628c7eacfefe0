/*
 * Exercises the settings screen: its navigation rows, the stored date format, deleting all
 * records, and a backup and restore round trip. It also restores a backup made with an older table
 * layout that has no pulse column. Helpers build and idle the activity, confirm the latest alert
 * dialog, insert one row into each record table and count the rows across those tables. The record
 * tests depend on order: rows are added, a backup is written or the tables are cleared through
 * confirm, and the restore screen is then built from the intent that settings started.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.database.BloodSugarDatabaseHelper;
import util.DateFormatter;
import util.UnitPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * These are the five tables counted by records; addRecords puts one row in each, so a full set
     * counts TABLES.length, which is 5.
     */
    private static final String[] TABLES = {"BloodSugar", "Medication", "BloodPressure", "Weight", "A1c"};

    private static Settings settings() {
        Settings activity = Robolectric.buildActivity(Settings.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Presses the positive button of the most recent AlertDialog. It then drains the main looper
     * so that work posted by the click finishes before any assertion.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Inserts exactly one row per table in TABLES; the medication row goes in as raw ContentValues
     * through the writable database.
     */
    private static BloodSugarDatabaseHelper addRecords(Settings activity) {
        BloodSugarDatabaseHelper db = new BloodSugarDatabaseHelper(activity);
        db.saveBloodSugar(108f, 6f, "1", 1000L, "", "");
        db.insertBloodPressureRecord(120f, 80f, 70, "Left", 1000L, "", "");
        db.insertWeightRecord(70f, 154.3f, 1000L, "", "");
        db.insertA1cRecord(6f, 126f, 7f, "1", 1000L, "");
        ContentValues medication = new ContentValues();
        medication.put("Medication", "Metformin");
        medication.put("DateTime", "1000");
        db.getWritableDatabase().insert("Medication", null, medication);
        return db;
    }

    /**
     * Sums queryNumEntries over every table in TABLES, so a cleared database gives 0 and one
     * addRecords call gives 5.
     */
    private static long records(BloodSugarDatabaseHelper db) {
        SQLiteDatabase database = db.getReadableDatabase();
        long count = 0;
        for (String table : TABLES) {
            count += DatabaseUtils.queryNumEntries(database, table);
        }
        return count;
    }

    @Test
    public void rowsOpenTheirScreens() {
        Settings activity = settings();
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], read from
        // the next intent the shadow recorded.
        int[] rows = {R.id.ST_general, R.id.ST_datatotrack, R.id.ST_impevent, R.id.ST_dailyreminder, R.id.trf_instructions, R.id.ST_restore};
        Class<?>[] screens = {General.class, DataToTrack.class, ImportantEvent.class, DailyReminder.class, Backup_Info.class, Restore.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void dateFormatIsStoredAndUsedByEntryScreen() {
        Spinner spinner = settings().findViewById(R.id.spinner);
        // Index 11 is expected to map to yyyy-MM-dd; idling lets the spinner's selection callback
        // run before the preference is read.
        spinner.setSelection(11);
        shadowOf(getMainLooper()).idle();
        assertEquals("yyyy-MM-dd", UnitPreferences.getDateFormat(spinner.getContext()));
        // A fresh settings activity must read the stored format back and show index 11 selected.
        assertEquals(11, settings().selectedIndex);
        // The new blood sugar entry screen must prefill its date field with today in the stored
        // pattern.
        CreateBloodSugarDetail entry = Robolectric.buildActivity(CreateBloodSugarDetail.class).setup().get();
        TextView date = entry.findViewById(R.id.BS_date);
        assertEquals(DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd"), date.getText().toString());
    }

    @Test
    public void deleteAllEmptiesRecordTables() {
        Settings activity = settings();
        BloodSugarDatabaseHelper db = addRecords(activity);
        activity.findViewById(R.id.delete_all).performClick();
        confirm();
        assertEquals(0, records(db));
    }

    @Test
    public void backupRestoredAfterDeletingBringsRecordsBack() {
        Settings activity = settings();
        BloodSugarDatabaseHelper db = addRecords(activity);
        // The backup click must already have written exactly one file, with no looper idle in
        // between.
        activity.findViewById(R.id.ST_backup).performClick();
        assertEquals(1, new File(DateFormatter.getBackupDirectory(activity)).list().length);
        activity.findViewById(R.id.delete_all).performClick();
        confirm();
        assertEquals(0, records(db));

        restoreFirstBackup(activity);
        // Restoring that backup brings back one row per table, TABLES.length in all.
        assertEquals(TABLES.length, records(db));
    }

    /**
     * Clicks the restore row and builds Restore from the intent settings started, then idles so
     * the list is filled. It then taps the first row and its view entry; with one backup present,
     * that row is the backup just made.
     */
    private static void restoreFirstBackup(Settings activity) {
        activity.findViewById(R.id.ST_restore).performClick();
        Restore restore = Robolectric.buildActivity(Restore.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        restore.recyclerView.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearview).performClick();
    }

    @Test
    public void backupOfVersionOneWithoutPulseIsRestored() throws Exception {
        Settings activity = settings();
        File dir = new File(DateFormatter.getBackupDirectory(activity));
        dir.mkdirs();
        // Builds a version-one database in the cache folder. It has the same five tables but no
        // pulse column in BloodPressure, and holds one blood pressure row and one weight row.
        File old = new File(activity.getCacheDir(), "v1.db");
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(old, null);
        v1.execSQL("create table BloodSugar ( ID INTEGER PRIMARY KEY AUTOINCREMENT,SugarConcentrationMgdL FLOAT,SugarConcentrationMmol FLOAT , Measured TEXT ,DateTime TEXT,Note TEXT,Tag TEXT)");
        v1.execSQL("create table Medication ( ID INTEGER PRIMARY KEY AUTOINCREMENT,Medication TEXT , UnitMeasured TEXT,Dosage FLOAT,DateTime TEXT,Note TEXT,Tag TEXT)");
        v1.execSQL("create table BloodPressure ( ID INTEGER PRIMARY KEY AUTOINCREMENT,SystolicPressure FLOAT ,DiastolicPressure FLOAT,MeasuredArm TEXT,DateTime TEXT,Note TEXT,Tag TEXT)");
        v1.execSQL("create table Weight ( ID INTEGER PRIMARY KEY AUTOINCREMENT,WeightsKg FLOAT,WeightsLb FLOAT ,DateTime TEXT,Note TEXT,Tag TEXT)");
        v1.execSQL("create table A1c ( ID INTEGER PRIMARY KEY AUTOINCREMENT,A1C FLOAT,AvgsugconMgdl FLOAT,AvgsugconMmol FLOAT , Measured TEXT ,DateTime TEXT,Note TEXT)");
        v1.execSQL("insert into BloodPressure values (1, 120, 80, 'Left', '1000', '', '')");
        v1.execSQL("insert into Weight values (1, 70, 154.3, '1000', '', '')");
        v1.close();
        // The old database is zipped under the entry name CreateBloodSugarDetail.db, which the
        // restore must accept for the assertions below to pass.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "Backup_v1.zip")))) {
            zip.putNextEntry(new ZipEntry("CreateBloodSugarDetail.db"));
            zip.write(Files.readAllBytes(old.toPath()));
        }

        restoreFirstBackup(activity);
        BloodSugarDatabaseHelper db = new BloodSugarDatabaseHelper(activity);
        // Both old rows come back, and the absent pulse column reads as 0.
        assertEquals(2, records(db));
        assertEquals(0, (int) db.getBloodPressures().get(0).pulse);
    }
}
