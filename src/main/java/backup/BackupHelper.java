package backup;

import android.app.Activity;
import android.database.Cursor;
import android.widget.Toast;

import com.fenmevex.bloodpressurechecker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.database.BloodSugarDatabaseHelper;
import util.DateFormatter;

/**
 * Makes and restores local backups. A backup is the diary database zipped into the backup folder;
 * a restore unzips a chosen backup into that folder, where importBackup reads it.
 */
public class BackupHelper {
    /**
     * The database file read through getDatabasePath, and also the name of the single zip entry.
     */
    public static final String DATABASE_NAME = "CreateBloodSugarDetail.db";

    public final Activity activity;

    public BackupHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * With makeBackup true, zips the database into the backup folder; with false, restores the zip
     * at path. Drive is never signed in here, so only local files are used and index (a Drive file)
     * is not read.
     */
    public void backup(DriveHelper driveHelper, boolean makeBackup, String path, int index) {
        // Any exception in either branch shows the failure toast for the chosen mode instead of
        // the done toast.
        try {
            if (makeBackup) {
                File zip = createBackup();
                Toast.makeText(activity, activity.getString(R.string.sugarsettings_backup_done, zip.getName()), Toast.LENGTH_SHORT).show();
            } else {
                restoreBackup(path);
                Toast.makeText(activity, R.string.sugarsettings_restore_done, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, makeBackup ? R.string.sugarsettings_backup_failed : R.string.sugarsettings_restore_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public File createBackup() throws IOException {
        BloodSugarDatabaseHelper dbHelper = new BloodSugarDatabaseHelper(activity);
        // Moves any write-ahead log into the database file, so the file alone holds every record.
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery("PRAGMA wal_checkpoint(FULL)", null);
        // rawQuery runs its statement only when the cursor is stepped, so moveToFirst is what
        // makes the checkpoint happen.
        cursor.moveToFirst();
        cursor.close();
        // Closed before copying, so this helper holds no connection while the file is read.
        dbHelper.close();

        File dir = new File(DateFormatter.getBackupDirectory(activity));
        // The result of mkdirs is not checked. If the folder cannot be made, FileOutputStream
        // throws, and backup reports a failure.
        dir.mkdirs();
        // Names go down to the second, so a second backup within the same second overwrites the
        // first.
        File zip = new File(dir, "Backup_" + DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + ".zip");
        // Both streams are closed even when copying throws, but a partly written zip can remain.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
             InputStream in = new FileInputStream(activity.getDatabasePath(DATABASE_NAME))) {
            out.putNextEntry(new ZipEntry(DATABASE_NAME));
            copy(in, out);
            out.closeEntry();
        }
        return zip;
    }

    /** Unzips the backup into the backup folder, then replaces the records with its records. */
    public void restoreBackup(String path) throws IOException {
        File dir = new File(DateFormatter.getBackupDirectory(activity));
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(path))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // Each entry is written into the backup folder under its entry name, replacing any
                // file of that name.
                try (OutputStream out = new FileOutputStream(new File(dir, entry.getName()))) {
                    copy(in, out);
                }
            }
        }
        // importBackup runs only after every entry has been written and the zip has been closed.
        BloodSugarDatabaseHelper dbHelper = new BloodSugarDatabaseHelper(activity);
        dbHelper.importBackup();
        dbHelper.close();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // For a ZipInputStream, read returns -1 at the end of the current entry, so each call
        // copies exactly one entry.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
