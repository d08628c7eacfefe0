/*
 * Drives the backup restore screen against files written into the app's backup directory. backup
 * creates empty files with chosen modification times. start opens the screen with RestoreFrom 0
 * and drains the main looper, so the listing posted to it has run before any assertion. The tests
 * cover which files are listed and in what order, deleting a backup from a row's option dialog,
 * and a failed restore that must leave the existing records in place.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.database.BloodSugarDatabaseHelper;
import util.DateFormatter;

@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    /**
     * Creates the backup directory if needed, adds an empty file and stamps its modification time,
     * so each test controls the list order by time alone.
     */
    private static File backup(String name, long modified) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(DateFormatter.getBackupDirectory(context));
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    private static Restore start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Restore.class).putExtra("RestoreFrom", 0);
        Restore activity = Robolectric.buildActivity(Restore.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsZipsNewestFirstAndSortsOldestFirst() throws Exception {
        // 10 Jan and 2 Feb 1970: their date texts sort against their times.
        backup("old.zip", 820_800_000L);
        backup("new.zip", 2_808_000_000L);
        // notes.txt is not a zip, so only two of the three files are expected in the list.
        backup("notes.txt", 1_000_000_000L);
        Restore activity = start();
        assertEquals(2, activity.backupFiles.size());
        assertEquals("new.zip", activity.backupFiles.get(0).name);
        // Choosing oldest-first reorders the same list, so index 0 now holds the earlier file.
        shadowOf(activity).clickMenuItem(R.id.sort_old);
        assertEquals("old.zip", activity.backupFiles.get(0).name);
    }

    @Test
    public void deleteFromRowDialogRemovesFile() throws Exception {
        File file = backup("only.zip", 1_000_000L);
        Restore activity = start();
        // Tapping the only row opens the options dialog; its delete entry then opens a
        // confirmation whose positive button removes the file.
        activity.recyclerView.getChildAt(0).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.lineardelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the list refresh run, which leaves the list empty and shows the no-backup
        // view.
        shadowOf(getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, activity.backupFiles.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_backup_file).getVisibility());
    }

    @Test
    public void restoreOfZipWithoutDatabaseKeepsRecords() throws Exception {
        // An empty file with a .zip name holds no database, so restoring it must end in the
        // failure toast and keep the record saved below.
        backup("empty.zip", 1_000_000L);
        Restore activity = start();
        BloodSugarDatabaseHelper db = new BloodSugarDatabaseHelper(activity);
        db.saveBloodSugar(108f, 6f, "1", 1000L, "", "");
        activity.recyclerView.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearview).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.sugarsettings_restore_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getBloodSugars().size());
    }
}
