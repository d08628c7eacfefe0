/*
 * Checks the helper's averaged reports and its backup import on the Robolectric application.
 * Readings are written with the save and insert methods and read back through getAverageReport,
 * whose map keys run from 0, oldest first in these cases, or through getBloodPressures.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedHashMap;

import model.AverageRecord;
import util.DateFormatter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarDatabaseHelperTest {
    Context context = RuntimeEnvironment.getApplication();
    BloodSugarDatabaseHelper db = new BloodSugarDatabaseHelper(context);

    /**
     * Calendar months count from 0, so at(2024, 2, 5, 8) is 5 March 2024 at 08:00 local time;
     * clear() first zeroes minutes, seconds and milliseconds.
     */
    static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void averagesPerDayAreFilledWithTheirDayLabels() {
        // The two readings on 5 March average (5.5 + 6.5) / 2 = 6.0, and the one on 6 March stays
        // 5.0.
        db.saveBloodSugar(100f, 5.5f, "1", at(2024, 2, 5, 8), "", "");
        db.saveBloodSugar(120f, 6.5f, "1", at(2024, 2, 5, 20), "", "");
        db.saveBloodSugar(90f, 5f, "1", at(2024, 2, 6, 8), "", "");
        String all = context.getString(R.string.all_record);

        LinkedHashMap<Integer, AverageRecord> perDay = db.getAverageReport("Blood Sugar", "Average Per Day", context, "", all, 0, 0);
        assertEquals(2, perDay.size());
        assertEquals(6.0f, perDay.get(0).value, 0.001f);
        assertEquals("5 Mar", perDay.get(0).label);
        assertEquals(5.0f, perDay.get(1).value, 0.001f);

        // All Records keeps one entry per reading, so the third, key 2, is the 6 March one.
        LinkedHashMap<Integer, AverageRecord> records = db.getAverageReport("Blood Sugar", "All Records", context, "", all, 0, 0);
        assertEquals(3, records.size());
        assertEquals("6 Mar", records.get(2).label);
    }

    @Test
    public void currentMonthLeavesOutTheSameMonthOfLastYear() {
        // The same day one year back, so a filter comparing the month alone would count it too.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        db.insertWeightRecord(70f, 154.3f, System.currentTimeMillis(), "", "");
        db.insertWeightRecord(80f, 176.4f, lastYear.getTimeInMillis(), "", "");

        LinkedHashMap<Integer, AverageRecord> month = db.getAverageReport("Weight", "All Records", context, "",
                context.getString(R.string.current_month), 0, 0);
        assertEquals(1, month.size());
        assertEquals(70f, month.get(0).value, 0.001f);
    }

    @Test
    public void versionTwoBackupImportsTwice() {
        // Builds a backup in the helper's backup folder: the current schema, except for a
        // BloodPressure table without a pulse column, with version 2 recorded and one reading
        // stored.
        File dir = new File(DateFormatter.getBackupDirectory(context));
        dir.mkdirs();
        SQLiteDatabase v2 = SQLiteDatabase.openOrCreateDatabase(new File(dir, "CreateBloodSugarDetail.db"), null);
        db.onCreate(v2);
        v2.execSQL("drop table BloodPressure");
        v2.execSQL("create table BloodPressure ( ID INTEGER PRIMARY KEY AUTOINCREMENT,SystolicPressure FLOAT ,DiastolicPressure FLOAT,MeasuredArm TEXT,DateTime TEXT,Note TEXT,Tag TEXT)");
        v2.execSQL("update databaseVersion set DATABASE_VERSION_NAME = 2");
        v2.execSQL("insert into BloodPressure values (1, 120, 80, 'Left', '1000', '', '')");
        v2.close();

        // Importing twice must not duplicate the row, and the missing pulse comes back as 0.
        db.importBackup();
        db.importBackup();
        assertEquals(1, db.getBloodPressures().size());
        assertEquals(0, (int) db.getBloodPressures().get(0).pulse);
    }
}
