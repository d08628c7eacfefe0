/*
 * Stores a personal health log in one SQLite file: blood sugar, blood pressure, weight, A1c and
 * medication readings, plus tab, event and reminder rows. Each record type has an insert and an
 * update method. Both build their columns through one shared ContentValues builder, so the two
 * always write the same fields. The read methods come in two forms: one returns the full table
 * newest first, and a "Between" form returns whole local days oldest first. Timestamps are epoch
 * milliseconds kept as decimal text in DateTime. Java reads them back with Long.parseLong, and SQL
 * turns them into local dates with DateTime/1000 and 'unixepoch','localtime'. Two further methods
 * return aggregate averages, one for a summary screen and one for report rows, and importBackup
 * copies the record tables in from a backup file attached to the same connection.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fenmevex.bloodpressurechecker.R;

import util.DateFormatter;
import util.DateFormats;
import util.UnitPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import model.A1cRecord;
import model.AverageRecord;
import model.BloodPressureRecord;
import model.BloodSugarRecord;
import model.DiaryEvent;
import model.EventSummary;
import model.MedicationRecord;
import model.Reminder;
import model.TabItem;
import model.WeightRecord;

/**
 * The framework calls onCreate or onUpgrade on the first getReadableDatabase or
 * getWritableDatabase call, depending on whether the file is missing or its stored schema version
 * is below 3. Every method below reaches the database through those two calls.
 */
public class BloodSugarDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Kept only so importBackup can find the backup directory; getEventSummaries and
     * getAverageReport take their own Context parameter instead of reading this field.
     */
    public Context context;

    public BloodSugarDatabaseHelper(Context context) {
        // The version passed here, 3, is what SQLiteOpenHelper compares with the file's stored
        // version; raising it makes onUpgrade run with the old number.
        super(context, "CreateBloodSugarDetail.db", null, 3);
        this.context = context;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // getReminders parses DateTime with Long.parseLong, so every Reminder row must hold a
        // numeric string there.
        db.execSQL("create table Reminder ( ID INTEGER PRIMARY KEY AUTOINCREMENT,NotificationName TEXT,  DateTime TEXT ,IsPlay INTEGER,ReminderName TEXT,SoundUrl TEXT)");
        // Rows are read back by getTabs in ID order, so insertion order is display order.
        db.execSQL("create table Tab ( ID INTEGER PRIMARY KEY AUTOINCREMENT,TabName TEXT ,TabStatus INEGER,TabImage INTEGER)");
        // An Event row's ID is the value BloodSugar.Measured refers to, and EventStatus 1 marks
        // the events that get their own row in getEventSummaries.
        db.execSQL("create table Event ( ID INTEGER PRIMARY KEY AUTOINCREMENT,EventName TEXT ,EventStatus INEGER)");
        // Both units are stored side by side so readers can pick a column by the user's unit
        // preference without converting; Measured holds an Event ID as text.
        db.execSQL("create table BloodSugar ( ID INTEGER PRIMARY KEY AUTOINCREMENT,SugarConcentrationMgdL FLOAT,SugarConcentrationMmol FLOAT , Measured TEXT ,DateTime TEXT,Note TEXT,Tag TEXT)");
        db.execSQL("create table Medication ( ID INTEGER PRIMARY KEY AUTOINCREMENT,Medication TEXT , UnitMeasured TEXT,Dosage FLOAT,DateTime TEXT,Note TEXT,Tag TEXT)");
        // Fresh installs get Pulse as the last column, the same position the upgrade's ALTER TABLE
        // gives it, which importBackup relies on when copying rows by position.
        db.execSQL("create table BloodPressure ( ID INTEGER PRIMARY KEY AUTOINCREMENT,SystolicPressure FLOAT ,DiastolicPressure FLOAT,MeasuredArm TEXT,DateTime TEXT,Note TEXT,Tag TEXT,Pulse INTEGER)");
        // Kilograms and pounds are both stored, and getAverageReport picks one through
        // UnitPreferences.isKilograms.
        db.execSQL("create table Weight ( ID INTEGER PRIMARY KEY AUTOINCREMENT,WeightsKg FLOAT,WeightsLb FLOAT ,DateTime TEXT,Note TEXT,Tag TEXT)");
        // Unlike the other record tables, A1c has no Tag column, which is why a1cValues writes no
        // tag.
        db.execSQL("create table A1c ( ID INTEGER PRIMARY KEY AUTOINCREMENT,A1C FLOAT,AvgsugconMgdl FLOAT,AvgsugconMmol FLOAT , Measured TEXT ,DateTime TEXT,Note TEXT)");
        db.execSQL("create table Estimate ( ID INTEGER PRIMARY KEY AUTOINCREMENT,FoodName TEXT , FoodGrams INTEGER)");

        // The databaseVersion table records the schema level inside the file itself. importBackup
        // needs that, because an attached backup file has no helper to report its version.
        String CREATE_VERSION_DATA = "CREATE TABLE IF NOT EXISTS databaseVersion(DATABASE_VERSION_NAME INTEGER );";
        db.execSQL(CREATE_VERSION_DATA);
        ContentValues values = new ContentValues();
        values.put("DATABASE_VERSION_NAME", 3);
        // A fresh file starts with exactly one row, holding 3.
        db.insert("databaseVersion", null, values);
    }
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Files older than version 2 have no databaseVersion table. IF NOT EXISTS lets this step
        // run even if the table is already there. Tracing oldVersion 1: this block creates the
        // table and inserts 3, the next block adds Pulse, and the final UPDATE rewrites every row
        // to newVersion.
        if(oldVersion<2){
            String CREATE_VERSION_DATA = "CREATE TABLE IF NOT EXISTS databaseVersion(DATABASE_VERSION_NAME INTEGER );";
            db.execSQL(CREATE_VERSION_DATA);
            ContentValues values = new ContentValues();
            values.put("DATABASE_VERSION_NAME",3);
            db.insert("databaseVersion",null,values);
        }
        // the Pulse column exists since version 3
        if(oldVersion<3){
            // DEFAULT 0 gives every blood pressure row that existed before the upgrade a pulse of
            // 0, which the blood pressure getters then read back as 0.
            String ADD_Pulse_Ref="ALTER TABLE BloodPressure ADD COLUMN Pulse INTEGER DEFAULT 0";
            db.execSQL(ADD_Pulse_Ref);
        }
        // The UPDATE has no WHERE, so it sets every row in databaseVersion to newVersion. A
        // failure here is only printed, so the schema changes above stay in place.
        try{
            db.execSQL("UPDATE databaseVersion SET DATABASE_VERSION_NAME = "+newVersion);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns every Tab row in ID order, or an empty list when the table has none.
     */
    public ArrayList<TabItem> getTabs(){

        final ArrayList<TabItem> tabs = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                "Tab" + " ORDER BY ID", null);

        if(cursor.moveToFirst()) {
            do {
                TabItem tabItem = new TabItem();
                // Column 0 is ID because SELECT * returns columns in the order the create
                // statement declared them.
                tabItem.id = cursor.getInt(0);
                tabItem.name = cursor.getString(cursor.getColumnIndex("TabName"));
                tabItem.status = cursor.getInt(cursor.getColumnIndex("TabStatus"));
                cursor.getInt(cursor.getColumnIndex("TabImage"));
                tabs.add(tabItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // Closing releases the helper's cached connection. The next getReadableDatabase or
        // getWritableDatabase call opens a new one, so each read method pays for a reopen.
        database.close();

        return tabs;
    }

    /**
     * SQLiteDatabase.insert returns -1 on failure instead of throwing, so false means the row was
     * not stored; the connection is left open.
     */
    public boolean insertTab(String tabName,int tabStatus,int tabImage){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("TabName", tabName);
        contentValues.put("TabStatus", tabStatus);
        contentValues.put("TabImage", tabImage);


        long rowId = db.insert("Tab", null, contentValues);

        return rowId == -1 ? false : true;
    }



    /**
     * Same pattern as insertTab: the result is true only when insert returned a real row ID.
     */
    public boolean insertEvent(String eventName,int eventStatus){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("EventName", eventName);
        contentValues.put("EventStatus", eventStatus);


        // EventName takes the value passed as eventName, and EventStatus takes eventStatus.
        long rowId = db.insert("Event", null, contentValues);

        return rowId == -1 ? false : true;
    }

    /**
     * Delegates column building to bloodSugarValues so this method and changeBloodSugar cannot
     * drift apart in which columns they write.
     */
    public boolean saveBloodSugar(float sugarMgdL, float sugarMmol, String measured, long dateTime, String note, String tag){

        SQLiteDatabase db = this.getWritableDatabase();

        long rowId = db.insert("BloodSugar", null, bloodSugarValues(sugarMgdL, sugarMmol, measured, dateTime, note, tag));

        return rowId != -1;
    }

    /**
     * The ID is passed as a bound argument rather than concatenated. The result is true only when
     * at least one row matched, so an ID with no row gives false rather than an error.
     */
    public boolean changeBloodSugar(int id, float sugarMgdL, float sugarMmol, String measured, long dateTime, String note, String tag){

        SQLiteDatabase db = this.getWritableDatabase();

        return db.update("BloodSugar", bloodSugarValues(sugarMgdL, sugarMmol, measured, dateTime, note, tag),
                "ID = ?", new String[]{String.valueOf(id)}) > 0;
    }

    /**
     * Builds one BloodSugar row shared by insert and update. Callers supply both units; this
     * method does not derive one from the other.
     */
    public ContentValues bloodSugarValues(float sugarMgdL, float sugarMmol, String measured, long dateTime, String note, String tag){
        ContentValues contentValues = new ContentValues();
        contentValues.put("SugarConcentrationMgdL", sugarMgdL);
        contentValues.put("SugarConcentrationMmol", sugarMmol);
        contentValues.put("Measured", measured);
        // DateTime is stored as decimal text of epoch milliseconds; for example, 5000 becomes
        // "5000", which SQL later divides by 1000 to get 5 seconds for date(). ORDER BY DateTime
        // on this TEXT column compares strings, which matches time order while all values have the
        // same digit count.
        contentValues.put("DateTime", String.valueOf(dateTime));
        contentValues.put("Note", note);
        contentValues.put("Tag", tag);
        return contentValues;
    }

    /**
     * Same insert-through-builder pattern as saveBloodSugar, with pulse stored alongside the two
     * pressures.
     */
    public boolean insertBloodPressureRecord(float systolic, float diastolic, int pulse, String measuredArm, long dateTime, String note, String tag){

        SQLiteDatabase db = this.getWritableDatabase();

        long rowId = db.insert("BloodPressure", null, bloodPressureValues(systolic, diastolic, pulse, measuredArm, dateTime, note, tag));

        return rowId != -1;
    }

    /**
     * Replaces every column of the matching row, including Pulse, so callers must pass the full
     * record and not just the changed fields.
     */
    public boolean updateBloodPressureRecord(int id, float systolic, float diastolic, int pulse, String measuredArm, long dateTime, String note, String tag){

        SQLiteDatabase db = this.getWritableDatabase();

        return db.update("BloodPressure", bloodPressureValues(systolic, diastolic, pulse, measuredArm, dateTime, note, tag),
                "ID = ?", new String[]{String.valueOf(id)}) > 0;
    }

    /**
     * The key names must match the BloodPressure columns exactly, Pulse included, or insert and
     * update fail and return false.
     */
    public ContentValues bloodPressureValues(float systolic, float diastolic, int pulse, String measuredArm, long dateTime, String note, String tag){
        ContentValues contentValues = new ContentValues();
        contentValues.put("SystolicPressure", systolic);
        contentValues.put("DiastolicPressure", diastolic);
        contentValues.put("Pulse", pulse);
        contentValues.put("MeasuredArm", measuredArm);
        contentValues.put("DateTime", String.valueOf(dateTime));
        contentValues.put("Note", note);
        contentValues.put("Tag", tag);
        return contentValues;
    }

    /**
     * Stores one weight reading in both units through weightValues.
     */
    public boolean insertWeightRecord(float weightKg, float weightLb, long dateTime, String note, String tag){

        SQLiteDatabase db = this.getWritableDatabase();

        long rowId = db.insert("Weight", null, weightValues(weightKg, weightLb, dateTime, note, tag));

        return rowId != -1;
    }

    /**
     * Returns true only if a Weight row with this ID existed and was rewritten.
     */
    public boolean updateWeightRecord(int id, float weightKg, float weightLb, long dateTime, String note, String tag){

        SQLiteDatabase db = this.getWritableDatabase();

        return db.update("Weight", weightValues(weightKg, weightLb, dateTime, note, tag),
                "ID = ?", new String[]{String.valueOf(id)}) > 0;
    }

    /**
     * Both weight units go into the same row so later reads can switch units without recomputing.
     */
    public ContentValues weightValues(float weightKg, float weightLb, long dateTime, String note, String tag){
        ContentValues contentValues = new ContentValues();
        contentValues.put("WeightsKg", weightKg);
        contentValues.put("WeightsLb", weightLb);
        contentValues.put("DateTime", String.valueOf(dateTime));
        contentValues.put("Note", note);
        contentValues.put("Tag", tag);
        return contentValues;
    }

    /**
     * A1c rows take the measured A1c and the two average concentrations exactly as passed; nothing
     * here computes one from another.
     */
    public boolean insertA1cRecord(float a1c, float avgMgdl, float avgMmol, String measured, long dateTime, String note){

        SQLiteDatabase db = this.getWritableDatabase();

        long rowId = db.insert("A1c", null, a1cValues(a1c, avgMgdl, avgMmol, measured, dateTime, note));

        return rowId != -1;
    }

    /**
     * Matches by ID, like the other update methods, and overwrites all A1c columns.
     */
    public boolean updateA1cRecord(int id, float a1c, float avgMgdl, float avgMmol, String measured, long dateTime, String note){

        SQLiteDatabase db = this.getWritableDatabase();

        return db.update("A1c", a1cValues(a1c, avgMgdl, avgMmol, measured, dateTime, note),
                "ID = ?", new String[]{String.valueOf(id)}) > 0;
    }

    /**
     * There is no Tag key here because the A1c table has no such column.
     */
    public ContentValues a1cValues(float a1c, float avgMgdl, float avgMmol, String measured, long dateTime, String note){
        ContentValues contentValues = new ContentValues();
        contentValues.put("A1C", a1c);
        contentValues.put("AvgsugconMgdl", avgMgdl);
        contentValues.put("AvgsugconMmol", avgMmol);
        contentValues.put("Measured", measured);
        contentValues.put("DateTime", String.valueOf(dateTime));
        contentValues.put("Note", note);
        return contentValues;
    }

    /**
     * Returns every reminder in ID order. Only ID, DateTime, NotificationName and ReminderName are
     * copied, so IsPlay and SoundUrl stay at the Reminder defaults.
     */
    public ArrayList<Reminder> getReminders(){

        final ArrayList<Reminder> reminders = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                "Reminder" + " ORDER BY ID", null);

        if(cursor.moveToFirst()) {
            do {
                Reminder item = new Reminder();
                item.id = cursor.getInt(cursor.getColumnIndex("ID"));
                // A null or non-numeric DateTime makes Long.parseLong throw NumberFormatException,
                // and the cursor and database are then never closed.
                item.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                item.notificationName = cursor.getString(cursor.getColumnIndex("NotificationName"));
                item.reminderName = cursor.getString(cursor.getColumnIndex("ReminderName"));
                reminders.add(item);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return reminders;
    }



    /**
     * Returns all Event rows in ID order, whatever their status; filtering by status happens only
     * in getEventSummaries.
     */
    public ArrayList<DiaryEvent> getEvents(){

        final ArrayList<DiaryEvent> diaryEvents = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                "Event" + " ORDER BY ID", null);

        if(cursor.moveToFirst()) {
            do {
                DiaryEvent diaryEvent = new DiaryEvent();
                diaryEvent.id = cursor.getInt(0);
                diaryEvent.name = cursor.getString(cursor.getColumnIndex("EventName"));
                diaryEvent.status = cursor.getInt(cursor.getColumnIndex("EventStatus"));
                diaryEvents.add(diaryEvent);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return diaryEvents;
    }

    /**
     * Returns all blood sugar readings newest first. Each reading carries the name of its event.
     */
    public ArrayList<BloodSugarRecord> getBloodSugars(){

        final ArrayList<BloodSugarRecord> bloodSugarRecords = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();

        // The join compares the INTEGER event.id with the TEXT measured. SQLite applies numeric
        // affinity to the text side, so "3" matches ID 3. A LEFT JOIN keeps readings with no
        // matching event, and their event name comes back null.
        Cursor cursor = database.rawQuery("SELECT BloodSugar.*, event.eventname FROM BloodSugar" +
                " left join event on event.id= bloodsugar.measured order by DateTime DESC ", null);

        if(cursor.moveToFirst()) {
            do {
                BloodSugarRecord bloodSugarRecord = new BloodSugarRecord();
                bloodSugarRecord.id = cursor.getInt(0);
                bloodSugarRecord.sugarConcentrationMgdL = cursor.getFloat(cursor.getColumnIndex("SugarConcentrationMgdL"));
                bloodSugarRecord.sugarConcentrationMmol = cursor.getFloat(cursor.getColumnIndex("SugarConcentrationMmol"));
                bloodSugarRecord.measured = cursor.getString(cursor.getColumnIndex("Measured"));
                bloodSugarRecord.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                bloodSugarRecord.note = cursor.getString(cursor.getColumnIndex("Note"));
                bloodSugarRecord.tag = cursor.getString(cursor.getColumnIndex("Tag"));
                bloodSugarRecord.measuredName = cursor.getString(cursor.getColumnIndex("EventName"));
                bloodSugarRecords.add(bloodSugarRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return bloodSugarRecords;
    }



    /**
     * Selects readings whose local calendar date lies between the dates of startDate and endDate,
     * both ends inclusive, ordered oldest first. Passing the same day for both returns just that
     * day's readings.
     */
    public ArrayList<BloodSugarRecord> getBloodSugarsBetween(long startDate, long endDate){

        final ArrayList<BloodSugarRecord> bloodSugarRecords = new ArrayList<>();
        String selectQuery = "SELECT BloodSugar.*, event.eventname FROM BloodSugar" +
                "  left join event on event.id= bloodsugar.measured ";

        StringBuilder builder = new StringBuilder(selectQuery);
        // These are string comparisons, so the dates from DateFormatter.format must have the same
        // layout as SQLite's date() result for the range to select correctly.
        builder.append(" where  date(`DateTime`/1000,'unixepoch','localtime')>= '")
                .append(DateFormatter.format(startDate, DateFormats.dateFormat))
                .append("' and date(`DateTime`/1000,'unixepoch','localtime')<= '")
                .append(DateFormatter.format(endDate, DateFormats.dateFormat))
                .append("' order by ")
                .append("DateTime")
                .append(" ASC ");

        // The full query text is written to the error log on every call.
        Log.e("getBloodSugarReportList",builder.toString());
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery(builder.toString(), null);

        if(cursor.moveToFirst()) {
            do {
                BloodSugarRecord bloodSugarRecord = new BloodSugarRecord();
                bloodSugarRecord.id = cursor.getInt(0);
                bloodSugarRecord.sugarConcentrationMgdL = cursor.getFloat(cursor.getColumnIndex("SugarConcentrationMgdL"));
                bloodSugarRecord.sugarConcentrationMmol = cursor.getFloat(cursor.getColumnIndex("SugarConcentrationMmol"));
                bloodSugarRecord.measured = cursor.getString(cursor.getColumnIndex("Measured"));
                bloodSugarRecord.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                bloodSugarRecord.note = cursor.getString(cursor.getColumnIndex("Note"));
                bloodSugarRecord.tag = cursor.getString(cursor.getColumnIndex("Tag"));
                bloodSugarRecord.measuredName = cursor.getString(cursor.getColumnIndex("EventName"));
                bloodSugarRecords.add(bloodSugarRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return bloodSugarRecords;
    }


    /**
     * Returns every A1c row newest first; as with the other DateTime orderings, the sort is
     * textual.
     */
    public ArrayList<A1cRecord> getA1cs(){

        final ArrayList<A1cRecord> a1cRecords = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                "A1c" + " ORDER BY DateTime DESC ", null);

        if(cursor.moveToFirst()) {
            do {
                A1cRecord a1cRecord = new A1cRecord();
                // Index 0 is the ID because the query selects every column in table order.
                a1cRecord.id = cursor.getInt(0);
                a1cRecord.a1c = cursor.getFloat(cursor.getColumnIndex("A1C"));
                a1cRecord.avgsugconMgdl = cursor.getFloat(cursor.getColumnIndex("AvgsugconMgdl"));
                a1cRecord.avgsugconMmol = cursor.getFloat(cursor.getColumnIndex("AvgsugconMmol"));
                a1cRecord.measured = cursor.getString(cursor.getColumnIndex("Measured"));
                a1cRecord.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                a1cRecord.note = cursor.getString(cursor.getColumnIndex("Note"));
                a1cRecords.add(a1cRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return a1cRecords;
    }



    /**
     * Same inclusive local-day range as getBloodSugarsBetween. The table is named A1C here, but
     * SQLite matches table names without regard to case, so it reads the A1c table.
     */
    public ArrayList<A1cRecord> getA1csBetween(long startDate, long endDate){

        final ArrayList<A1cRecord> a1cRecords = new ArrayList<>();

        // Unlike the blood sugar range query, there is no join here, because A1c rows carry no
        // event reference.
        String selectQuery = "SELECT * FROM A1C";
        StringBuilder builder = new StringBuilder(selectQuery);
        builder.append(" where  date(`DateTime`/1000,'unixepoch','localtime')>= '")
                .append(DateFormatter.format(startDate, DateFormats.dateFormat))
                .append("' and date(`DateTime`/1000,'unixepoch','localtime')<= '")
                .append(DateFormatter.format(endDate, DateFormats.dateFormat))
                .append("' ORDER BY ")
                .append("DateTime")
                .append(" ASC ");

        Log.e("getA1cReportList",builder.toString());
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery(builder.toString(), null);

        if(cursor.moveToFirst()) {
            do {
                A1cRecord a1cRecord = new A1cRecord();
                a1cRecord.id = cursor.getInt(0);
                a1cRecord.a1c = cursor.getFloat(cursor.getColumnIndex("A1C"));
                a1cRecord.avgsugconMgdl = cursor.getFloat(cursor.getColumnIndex("AvgsugconMgdl"));
                a1cRecord.avgsugconMmol = cursor.getFloat(cursor.getColumnIndex("AvgsugconMmol"));
                a1cRecord.measured = cursor.getString(cursor.getColumnIndex("Measured"));
                a1cRecord.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                a1cRecord.note = cursor.getString(cursor.getColumnIndex("Note"));
                a1cRecords.add(a1cRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return a1cRecords;
    }






    /**
     * Returns every medication entry newest first; Dosage is read as a float whatever unit
     * UnitMeasured names.
     */
    public ArrayList<MedicationRecord> getMedications(){

        final ArrayList<MedicationRecord> medicationRecords = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                "Medication" + " ORDER BY DateTime DESC ", null);

        if(cursor.moveToFirst()) {
            do {
                MedicationRecord medicationRecord = new MedicationRecord();
                medicationRecord.id = cursor.getInt(0);
                medicationRecord.medication = cursor.getString(cursor.getColumnIndex("Medication"));
                medicationRecord.unitMeasured = cursor.getString(cursor.getColumnIndex("UnitMeasured"));
                medicationRecord.dosage = cursor.getFloat(cursor.getColumnIndex("Dosage"));
                medicationRecord.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                medicationRecord.note = cursor.getString(cursor.getColumnIndex("Note"));
                medicationRecord.tag = cursor.getString(cursor.getColumnIndex("Tag"));
                medicationRecords.add(medicationRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return medicationRecords;
    }



    /**
     * Filters medications to the local days spanned by startDate and endDate, inclusive, and sorts
     * them oldest first.
     */
    public ArrayList<MedicationRecord> getMedicationsBetween(long startDate, long endDate){

        final ArrayList<MedicationRecord> medicationRecords = new ArrayList<>();

        String selectQuery = "SELECT * FROM Medication";
        StringBuilder builder = new StringBuilder(selectQuery);
        // The formatted dates are pasted into the SQL text, so the query depends on DateFormatter
        // producing only date characters.
        builder.append(" where  date(`DateTime`/1000,'unixepoch','localtime')>= '")
                .append(DateFormatter.format(startDate, DateFormats.dateFormat))
                .append("' and date(`DateTime`/1000,'unixepoch','localtime')<= '")
                .append(DateFormatter.format(endDate, DateFormats.dateFormat))
                .append("' ORDER BY ")
                .append("DateTime")
                .append(" ASC ");

        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery(builder.toString(), null);

        if(cursor.moveToFirst()) {
            do {
                MedicationRecord medicationRecord = new MedicationRecord();
                medicationRecord.id = cursor.getInt(0);
                medicationRecord.medication = cursor.getString(cursor.getColumnIndex("Medication"));
                medicationRecord.unitMeasured = cursor.getString(cursor.getColumnIndex("UnitMeasured"));
                medicationRecord.dosage = cursor.getFloat(cursor.getColumnIndex("Dosage"));
                medicationRecord.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                medicationRecord.note = cursor.getString(cursor.getColumnIndex("Note"));
                medicationRecord.tag = cursor.getString(cursor.getColumnIndex("Tag"));
                medicationRecords.add(medicationRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return medicationRecords;
    }





    /**
     * Returns every blood pressure row newest first, including Pulse, which is 0 for rows that
     * existed before the upgrade added the column.
     */
    public ArrayList<BloodPressureRecord> getBloodPressures(){

        final ArrayList<BloodPressureRecord> bloodPressureRecords = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                "BloodPressure" + " ORDER BY DateTime DESC ", null);

        if(cursor.moveToFirst()) {
            do {
                BloodPressureRecord bloodPressureRecord = new BloodPressureRecord();
                bloodPressureRecord.id = cursor.getInt(0);
                bloodPressureRecord.systolicPressure = cursor.getFloat(cursor.getColumnIndex("SystolicPressure"));
                bloodPressureRecord.diastolicPressure = cursor.getFloat(cursor.getColumnIndex("DiastolicPressure"));
                // This read needs the Pulse column. It exists on fresh installs, after onUpgrade,
                // and in backups imported through importBackup.
                bloodPressureRecord.pulse = cursor.getInt(cursor.getColumnIndex("Pulse"));

                bloodPressureRecord.measuredArm = cursor.getString(cursor.getColumnIndex("MeasuredArm"));
                bloodPressureRecord.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                bloodPressureRecord.note = cursor.getString(cursor.getColumnIndex("Note"));
                bloodPressureRecord.tag = cursor.getString(cursor.getColumnIndex("Tag"));
                bloodPressureRecords.add(bloodPressureRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return bloodPressureRecords;
    }




    /**
     * Inclusive local-day range over BloodPressure, oldest first, using the same string date
     * comparison as the other range queries.
     */
    public ArrayList<BloodPressureRecord> getBloodPressuresBetween(long startDate, long endDate){

        final ArrayList<BloodPressureRecord> bloodPressureRecords = new ArrayList<>();
        String selectQuery = "SELECT * FROM BloodPressure";

        StringBuilder builder = new StringBuilder(selectQuery);
        builder.append(" where  date(`DateTime`/1000,'unixepoch','localtime')>= '")
                .append(DateFormatter.format(startDate, DateFormats.dateFormat))
                .append("' and date(`DateTime`/1000,'unixepoch','localtime')<= '")
                .append(DateFormatter.format(endDate, DateFormats.dateFormat))
                .append("' ORDER BY ")
                .append("DateTime")
                .append(" ASC ");

        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery(builder.toString(), null);

        if(cursor.moveToFirst()) {
            do {
                BloodPressureRecord bloodPressureRecord = new BloodPressureRecord();
                bloodPressureRecord.id = cursor.getInt(0);
                bloodPressureRecord.systolicPressure = cursor.getFloat(cursor.getColumnIndex("SystolicPressure"));
                bloodPressureRecord.diastolicPressure = cursor.getFloat(cursor.getColumnIndex("DiastolicPressure"));
                bloodPressureRecord.pulse = cursor.getInt(cursor.getColumnIndex("Pulse"));

                bloodPressureRecord.measuredArm = cursor.getString(cursor.getColumnIndex("MeasuredArm"));
                bloodPressureRecord.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                bloodPressureRecord.note = cursor.getString(cursor.getColumnIndex("Note"));
                bloodPressureRecord.tag = cursor.getString(cursor.getColumnIndex("Tag"));
                bloodPressureRecords.add(bloodPressureRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return bloodPressureRecords;
    }

    /**
     * Returns every weight reading newest first, with both units filled from their own columns.
     */
    public ArrayList<WeightRecord> getWeights(){

        final ArrayList<WeightRecord> weightRecords = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                "Weight" + " ORDER BY DateTime DESC ", null);

        if(cursor.moveToFirst()) {
            do {
                WeightRecord weightRecord = new WeightRecord();
                weightRecord.id = cursor.getInt(0);
                weightRecord.weightsKg = cursor.getFloat(cursor.getColumnIndex("WeightsKg"));
                weightRecord.weightsLb = cursor.getFloat(cursor.getColumnIndex("WeightsLb"));
                weightRecord.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                weightRecord.note = cursor.getString(cursor.getColumnIndex("Note"));
                weightRecord.tag = cursor.getString(cursor.getColumnIndex("Tag"));
                weightRecords.add(weightRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return weightRecords;
    }


    /**
     * Filters weights to the whole local days from startDate's date through endDate's date,
     * ascending by DateTime.
     */
    public ArrayList<WeightRecord> getWeightsBetween(long startDate, long endDate){

        final ArrayList<WeightRecord> weightRecords = new ArrayList<>();
        String selectQuery = "SELECT * FROM Weight";

        StringBuilder builder = new StringBuilder(selectQuery);
        builder.append(" where  date(`DateTime`/1000,'unixepoch','localtime')>= '")
                .append(DateFormatter.format(startDate, DateFormats.dateFormat))
                .append("' and date(`DateTime`/1000,'unixepoch','localtime')<= '")
                .append(DateFormatter.format(endDate, DateFormats.dateFormat))
                .append("' ORDER BY ")
                .append("DateTime")
                .append(" ASC ");

        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = database.rawQuery(builder.toString(), null);

        if(cursor.moveToFirst()) {
            do {
                WeightRecord weightRecord = new WeightRecord();
                weightRecord.id = cursor.getInt(0);
                weightRecord.weightsKg = cursor.getFloat(cursor.getColumnIndex("WeightsKg"));
                weightRecord.weightsLb = cursor.getFloat(cursor.getColumnIndex("WeightsLb"));
                weightRecord.dateTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("DateTime")));
                weightRecord.note = cursor.getString(cursor.getColumnIndex("Note"));
                weightRecord.tag = cursor.getString(cursor.getColumnIndex("Tag"));
                weightRecords.add(weightRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return weightRecords;
    }


    /**
     * Returns one row per event with status 1 and one "All Events" row. Each row holds average
     * blood sugar over the last 7, 30 and 90 days in the preferred unit.
     */
    public ArrayList<EventSummary> getEventSummaries(Context context){
        final ArrayList<EventSummary> eventSummaries = new ArrayList<>();
        String sugarColumn;

        // The unit preference picks which stored column is averaged, so no conversion happens in
        // SQL.
        if (UnitPreferences.isInternationalStandard(context))
        {
            sugarColumn="m.SugarConcentrationMmol";
        }
        else sugarColumn="m.SugarConcentrationMgdL";


        // weekly, monthly and three-monthly averages per active event, followed by the same for all events
        StringBuilder builder=new StringBuilder();
        // Each average is the sum of in-window values divided by the count of in-window values,
        // rounded to one decimal. For example, readings of 100 and 120 in the past week plus 140
        // twenty days ago give weekly 110.0, and monthly and tmonthly 120.0. When a window holds
        // no reading, the division yields NULL and ifnull puts '-' in that column. These windows
        // use UTC dates, since neither side applies 'localtime'.
        builder.append("select s.ID,s.eventname eventname, ")
                .append(" ifnull(round(sum(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > ")
                .append("(SELECT DATE('now', '-7 day'))) THEN ")
                .append(sugarColumn).append(" else 0 end) " )
                .append(" / count(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-7 day'))) THEN m.Id end),1),'-') weekly,")
                .append(" ifnull(round(sum(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-30 day'))) THEN ")
                .append(sugarColumn).append(" else 0 end) " )
                .append(" / count(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-30 day'))) THEN ")
                .append(sugarColumn).append(" end),1),'-') monthly,")
                .append(" ifnull(round(sum(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-90 day'))) THEN ")
                .append(sugarColumn).append(" else 0 end) " )
                .append(" / count(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-90 day'))) THEN ")
                .append(sugarColumn).append(" end),1),'-') tmonthly, 0 ord from ")
                .append("event").append(" s ")
                .append(" left join ").append("BloodSugar").append(" m")
                .append(" on m.measured = s.id and date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-90 day')) \n" )
                .append(" where 1=1 and s.eventstatus = 1 ")
                .append("group by s.ID,s.eventname ")
                .append("UNION ")
                .append(" select 99 ID,'All Events' eventname, ")
                .append(" ifnull(round(sum(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-7 day'))) THEN ")
                .append(sugarColumn).append(" else 0 end )" )
                .append(" / count(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-7 day'))) THEN m.Id end),1),'-') weekly,")
                .append(" ifnull(round(sum(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-30 day'))) THEN ")
                .append(sugarColumn).append(" else 0 end) " )
                .append(" /count(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-30 day'))) THEN ")
                .append(sugarColumn).append(" end),1),'-') monthly, ")
                .append(" ifnull(round(sum(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-90 day'))) THEN ")
                .append(sugarColumn).append(" else 0 end) " )
                .append(" /count(case when (date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > (SELECT DATE('now', '-90 day'))) THEN ")
                .append(sugarColumn).append(" end),1),'-') tmonthly, 1 ord")
                .append(" from ").append("BloodSugar").append(" m")
                .append(" left join ").append("event").append(" s on m.measured = s.id and date(strftime('%Y-%m-%d', m.`datetime` / 1000, 'unixepoch')) > ")
                .append(" (SELECT DATE('now', '-90 day')) ")
                .append(" where 1=1  and s.eventstatus in (0,1) ")
                .append("order by ID,ord");

        // This connection is left open, unlike the list getters above, which close it.
        Cursor cursor = this.getReadableDatabase().rawQuery(builder.toString(), null);
        if(cursor.moveToFirst()) {
            do {
                EventSummary eventSummary = new EventSummary();
                // The row ID is not copied, so callers see only the name and the three averages.
                eventSummary.eventName = cursor.getString(cursor.getColumnIndex("eventname" ));
                eventSummary.week = cursor.getFloat(cursor.getColumnIndex("weekly" ));
                eventSummary.month = cursor.getFloat(cursor.getColumnIndex("monthly" ));
                eventSummary.threeMonth = cursor.getFloat(cursor.getColumnIndex("tmonthly"  ));
                eventSummaries.add(eventSummary);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return eventSummaries;
    }

    /**
     * grouping selects how rows are grouped, period selects the date filter, and table selects the
     * source. All three are matched case-insensitively. period is compared against localized
     * resource strings, so the caller must pass the same strings. startDate and endDate are used
     * only for the select-period filter.
     */
    public LinkedHashMap getAverageReport(String table, String grouping, Context context, String columnName, String period, long startDate, long endDate) {
        // A writable handle is requested although the method only reads; it is not closed at the
        // end.
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = null;
        StringBuilder mainQuery = new StringBuilder();
        LinkedHashMap linkedHashMap = new LinkedHashMap();

        // These stay blank when grouping is "All Records", which builds its own label and uses no
        // GROUP BY.
        String columnForDay = "";
        String columnGroupByForDay = " ";
        if (grouping.equalsIgnoreCase("Average Per Day")) {
            // The day label is the day of month without a leading zero, since cast('05' as int)
            // gives 5, followed by a space and the month abbreviation, so a reading on the 5th of
            // March is labelled "5 Mar".
            columnForDay = " cast (strftime('%d',"
                    + "date(`DateTime`/1000,'unixepoch','localtime')) as int)"
                    + " || ' ' || case strftime('%m',"
                    + "date(`DateTime`/1000,'unixepoch','localtime')) " +
                    "when '01' then 'Jan' " +
                    "when '02' then 'Feb' " +
                    "when '03' then 'Mar' " +
                    "when '04' then 'Apr' " +
                    "when '05' then 'May' " +
                    "when '06' then 'Jun' " +
                    "when '07' then 'Jul' " +
                    "when '08' then 'Aug' " +
                    "when '09' then 'Sep' " +
                    "when '10' then 'Oct' " +
                    "when '11' then 'Nov' " +
                    "when '12' then 'Dec' " +
                    "else '' end w_days";

            // Grouping by the local date string yields one average per calendar day.
            columnGroupByForDay = " group by date(`DateTime`/1000,'unixepoch','localtime') ";

        } else if (grouping.equalsIgnoreCase("Average Per Week")) {
            // %W numbers Monday-start weeks from 00. Adding 1 makes the first label 1, so week
            // '09' is shown as 10.
            columnForDay = " cast (strftime('%W', date(`DateTime`/1000,'unixepoch','localtime')) as int) + 1 w_days";

            // Combining week and year in the group key keeps the same week number from different
            // years in separate groups.
            columnGroupByForDay = " group by strftime('%W%Y', date(`DateTime`/1000,'unixepoch','localtime')) ";

        } else if (grouping.equalsIgnoreCase("Average Per Month")) {
            // The month label is the month abbreviation followed directly by characters 3 and 4 of
            // the four-digit year, that is, its last two digits, with no separator.
            columnForDay = " case strftime('%m',"
                    + "date(`DateTime`/1000,'unixepoch','localtime')) " +
                    "when '01' then 'Jan' " +
                    "when '02' then 'Feb' " +
                    "when '03' then 'Mar' " +
                    "when '04' then 'Apr' " +
                    "when '05' then 'May' " +
                    "when '06' then 'Jun' " +
                    "when '07' then 'Jul' " +
                    "when '08' then 'Aug' " +
                    "when '09' then 'Sep' " +
                    "when '10' then 'Oct' " +
                    "when '11' then 'Nov' " +
                    "when '12' then 'Dec' " +
                    "else '' end || '' || "
                    + " substr(strftime('%Y',"
                    + " date(`DateTime`/1000,'unixepoch','localtime')),3, 2)"
                    + " w_days";

            // The group key joins month and year, so a given month in two different years forms
            // two groups.
            columnGroupByForDay = " group by strftime('%m%Y', date(`DateTime`/1000,'unixepoch','localtime')) ";
        }

        // If period matches none of the strings below, this stays blank, and the report covers
        // every row in the table.
        String appendCondition = " ";
        // Each branch fetches the localized string at call time, so the comparison follows the
        // device language the caller used to build period.
        if (period.equalsIgnoreCase(context.getResources().getString(R.string.current_week))) {
            // The year and the week number are compared.
            appendCondition = " and strftime('%Y%W', "
                    + "date(`DateTime`/1000,'unixepoch','localtime')) = STRFTIME('%Y%W', 'now') ";
        } else if (period.equalsIgnoreCase(context.getResources().getString(R.string.current_month))) {
            // The year and the month are compared.
            appendCondition = " and strftime('%Y%m', "
                    + "date(`DateTime`/1000,'unixepoch','localtime')) = strftime('%Y%m',date('now')) ";
        } else if (period.equalsIgnoreCase(context.getResources().getString(R.string.last_7_day))) {
            // The filter is strictly greater than the date seven days back, so it covers today
            // plus the six days before it: seven calendar days. The other "last N" filters follow
            // the same pattern.
            appendCondition = " and date(`DateTime`/1000,'unixepoch','localtime') > date('now','-7 day') ";
        } else if (period.equalsIgnoreCase(context.getResources().getString(R.string.last_14_day))) {
            appendCondition = " and date(`DateTime`/1000,'unixepoch','localtime') > date('now','-14 day') ";
        } else if (period.equalsIgnoreCase(context.getResources().getString(R.string.last_30_day))) {
            appendCondition = " and date(`DateTime`/1000,'unixepoch','localtime') > date('now','-30 day') ";
        } else if (period.equalsIgnoreCase(context.getResources().getString(R.string.last_90_day))) {
            appendCondition = " and date(`DateTime`/1000,'unixepoch','localtime') > date('now','-90 day') ";
        } else if (period.equalsIgnoreCase(context.getResources().getString(R.string.select_period))) {
            // startDate and endDate are inlined as millisecond numbers and converted exactly like
            // the stored DateTime, so both ends are inclusive by local day.
            appendCondition = " and date(`DateTime`/1000,'unixepoch','localtime')>= date(" + startDate
                    + "/1000,'unixepoch','localtime') and date(`DateTime`/1000,'unixepoch','localtime')<= date(" + endDate
                    + "/1000,'unixepoch','localtime') ";
        }
        String orderAscending = " ";
        // In this branch every row becomes one point with its own value, and nothing is averaged.
        if (grouping.equalsIgnoreCase("All Records")) {
            if (table.equalsIgnoreCase("Blood Sugar")) {
                // The caller's columnName is replaced here by the unit preference, so for blood
                // sugar the argument has no effect.
                columnName = !UnitPreferences.isInternationalStandard(context) ? "SugarConcentrationMgdL" : "SugarConcentrationMmol";
                String valueAlias = "sugarConcentration";
                // The value column comes first and the label second; the reading loop below
                // depends on that order, reading index 0 as the value and index 1 as the label.
                mainQuery.append("select round((" + columnName + "),2)" + valueAlias + "," +
                        "cast (strftime('%d',"
                        +
                        "date(`DateTime`/1000,'unixepoch','localtime')) as int)"
                        + " || ' ' || case strftime('%m',"
                        + "date(`DateTime`/1000,'unixepoch','localtime')) " +
                        "when '01' then 'Jan' " +
                        "when '02' then 'Feb' " +
                        "when '03' then 'Mar' " +
                        "when '04' then 'Apr' " +
                        "when '05' then 'May' " +
                        "when '06' then 'Jun' " +
                        "when '07' then 'Jul' " +
                        "when '08' then 'Aug' " +
                        "when '09' then 'Sep' " +
                        "when '10' then 'Oct' " +
                        "when '11' then 'Nov' " +
                        "when '12' then 'Dec' " +
                        "else '' end w_days"
                        + "  from BloodSugar where 1 = 1 ");
            } else if (table.equalsIgnoreCase("Medication")) {
                // Medication always reports dosage, whatever columnName was passed.
                mainQuery.append("select round((dosage),2)dosage," +
                        "cast (strftime('%d',"
                        +
                        "date(`DateTime`/1000,'unixepoch','localtime')) as int)"
                        + " || ' ' || case strftime('%m',"
                        + "date(`DateTime`/1000,'unixepoch','localtime')) " +
                        "when '01' then 'Jan' " +
                        "when '02' then 'Feb' " +
                        "when '03' then 'Mar' " +
                        "when '04' then 'Apr' " +
                        "when '05' then 'May' " +
                        "when '06' then 'Jun' " +
                        "when '07' then 'Jul' " +
                        "when '08' then 'Aug' " +
                        "when '09' then 'Sep' " +
                        "when '10' then 'Oct' " +
                        "when '11' then 'Nov' " +
                        "when '12' then 'Dec' " +
                        "else '' end w_days"
                        + "  from medication where 1 = 1 ");
            } else if (table.equalsIgnoreCase("Blood Pressure")) {
                // Blood pressure is the only table that uses the caller's columnName as given, so
                // it must name a numeric BloodPressure column. The alias is SystolicPressure
                // whichever column that is.
                String valueAlias = "SystolicPressure";
                mainQuery.append("select round((" + columnName + "),2)" + valueAlias + "," +
                        "cast (strftime('%d',"
                        +
                        "date(`DateTime`/1000,'unixepoch','localtime')) as int)"
                        + " || ' ' || case strftime('%m',"
                        + "date(`DateTime`/1000,'unixepoch','localtime')) " +
                        "when '01' then 'Jan' " +
                        "when '02' then 'Feb' " +
                        "when '03' then 'Mar' " +
                        "when '04' then 'Apr' " +
                        "when '05' then 'May' " +
                        "when '06' then 'Jun' " +
                        "when '07' then 'Jul' " +
                        "when '08' then 'Aug' " +
                        "when '09' then 'Sep' " +
                        "when '10' then 'Oct' " +
                        "when '11' then 'Nov' " +
                        "when '12' then 'Dec' " +
                        "else '' end w_days"
                        + "  from bloodpressure where 1 = 1 ");
            } else if (table.equalsIgnoreCase("Weight")) {
                // The stored weight column is chosen by the kilogram preference, overriding the
                // caller's columnName.
                columnName = UnitPreferences.isKilograms(context) ? "WeightsKg" : "WeightsLb";
                String valueAlias = "Weight";
                mainQuery.append("select round((" + columnName + "),2)" + valueAlias + "," +
                        "cast (strftime('%d',"
                        +
                        "date(`DateTime`/1000,'unixepoch','localtime')) as int)"
                        + " || ' ' || case strftime('%m',"
                        + "date(`DateTime`/1000,'unixepoch','localtime')) " +
                        "when '01' then 'Jan' " +
                        "when '02' then 'Feb' " +
                        "when '03' then 'Mar' " +
                        "when '04' then 'Apr' " +
                        "when '05' then 'May' " +
                        "when '06' then 'Jun' " +
                        "when '07' then 'Jul' " +
                        "when '08' then 'Aug' " +
                        "when '09' then 'Sep' " +
                        "when '10' then 'Oct' " +
                        "when '11' then 'Nov' " +
                        "when '12' then 'Dec' " +
                        "else '' end w_days"
                        + "  from weight where 1 = 1 ");
            } else if (table.equalsIgnoreCase("A1C")) {
                // The A1c report always uses the A1C column.
                columnName = "A1C";
                String valueAlias = "Avgsugcon";
                mainQuery.append("select round((" + columnName + "),2)" + valueAlias + "," +
                        "cast (strftime('%d',"
                        +
                        "date(`DateTime`/1000,'unixepoch','localtime')) as int)"
                        + " || ' ' || case strftime('%m',"
                        + "date(`DateTime`/1000,'unixepoch','localtime')) " +
                        "when '01' then 'Jan' " +
                        "when '02' then 'Feb' " +
                        "when '03' then 'Mar' " +
                        "when '04' then 'Apr' " +
                        "when '05' then 'May' " +
                        "when '06' then 'Jun' " +
                        "when '07' then 'Jul' " +
                        "when '08' then 'Aug' " +
                        "when '09' then 'Sep' " +
                        "when '10' then 'Oct' " +
                        "when '11' then 'Nov' " +
                        "when '12' then 'Dec' " +
                        "else '' end w_days"
                        + "  from a1c where 1 = 1 ");
            }
            // an unknown table leaves the query null
            if (mainQuery.length() > 0) {
                // The period condition is appended after "where 1 = 1", which is why every
                // condition string begins with " and ".
                mainQuery.append(appendCondition);
                mainQuery.append(" order by date(`DateTime`/1000,'unixepoch','localtime')  ");
                selectQuery = mainQuery.toString();
            }
            Log.e("selectQuery", grouping + "==>" + selectQuery);
            // Each cursor row becomes one AverageRecord, in the order the query returned.
            Cursor cursor = db.rawQuery(selectQuery, null);
            int i = 0;
            AverageRecord record;
            if (cursor.moveToFirst()) {
                do {
                    record = new AverageRecord();
                    record.label = cursor.getString(1);
                    record.value = cursor.getFloat(0);
                    // The map keys are Integers from 0 upward in date order.
                    linkedHashMap.put(i, record);
                    i++;
                } while (cursor.moveToNext());
            }
            // Only the cursor is closed; the database handle from the top of the method stays
            // open.
            if (!cursor.isClosed()) cursor.close();
            return linkedHashMap;
        } else {
            if (table.equalsIgnoreCase("Blood Sugar")) {
                columnName = !UnitPreferences.isInternationalStandard(context) ? "SugarConcentrationMgdL" : "SugarConcentrationMmol";
                String valueAlias = "sugarConcentration";
                // avg runs per group from columnGroupByForDay, and round(...,2) keeps two
                // decimals, so 110, 115 and 117 average to 114.0.
                mainQuery.append("select round(avg(" + columnName + "),2)" + valueAlias + ",");
                mainQuery.append(columnForDay + " from BloodSugar where 1 = 1 ");
            } else if (table.equalsIgnoreCase("Medication")) {
                // Medication averages dosage regardless of columnName, matching the All Records
                // branch.
                mainQuery.append("select round(avg(dosage),2)dosage,");
                mainQuery.append(columnForDay + " from medication where 1 = 1 ");
            } else if (table.equalsIgnoreCase("Blood Pressure")) {
                String valueAlias = "SystolicPressure";
                // The caller's columnName is averaged directly here as well, so it must be a
                // numeric BloodPressure column.
                mainQuery.append("select round(avg(" + columnName + "),2)" + valueAlias + ",");
                mainQuery.append(columnForDay + " from bloodpressure where 1 = 1 ");
            } else if (table.equalsIgnoreCase("Weight")) {
                // The weight unit is again chosen by preference before averaging.
                columnName = UnitPreferences.isKilograms(context) ? "WeightsKg" : "WeightsLb";
                String valueAlias = "Weight";
                mainQuery.append("select round(avg(" + columnName + "),2)" + valueAlias + ",");
                mainQuery.append(columnForDay + " from weight where 1 = 1 ");
            } else if (table.equalsIgnoreCase("A1C")) {
                // A1c averages only the A1C column, never the stored average concentrations.
                columnName = "A1C";
                String valueAlias = "Avgsugcon";
                mainQuery.append("select round(avg(" + columnName + "),2)" + valueAlias + ",");
                mainQuery.append(columnForDay + " from a1c where 1 = 1 ");
            }
            // an unknown table leaves the query null
            if (mainQuery.length() > 0) {
                // The period filter must come before GROUP BY so that rows are filtered before
                // they are grouped.
                mainQuery.append(appendCondition);
                mainQuery.append(columnGroupByForDay);
                // Ordering by a column that is not grouped uses the DateTime of one row in each
                // group. Since all rows in a group share the same day, week or month, the groups
                // still come out in date order.
                orderAscending = " order by date(`DateTime`/1000,'unixepoch','localtime')  ";
                mainQuery.append(orderAscending);
                selectQuery = mainQuery.toString();
            }
            Log.e("selectQuery", grouping + "==>" + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, null);
            int i = 0;
            if (cursor.moveToFirst()) {
                do {
                    AverageRecord record = new AverageRecord();
                    record.label = cursor.getString(1);
                    // As in the All Records branch, index 1 is the label and index 0 the rounded
                    // value, and the keys count up from 0.
                    record.value = cursor.getFloat(0);
                    linkedHashMap.put(i, record);
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();

            return linkedHashMap;
        }
    }
    // replaces the record tables with the contents of the backup database file
    public void importBackup()
    {
        // The attach, the transaction and every copy below run on this one connection, which is
        // why the backup tables are visible to the REPLACE statements.
        SQLiteDatabase db = getWritableDatabase();
        // If reading the backup's version fails, this stays 0, and the backup is then treated as
        // older than version 3.
        int oldVersion=0;
        // The backup file must have the same name as the live database and sit in the directory
        // returned by getBackupDirectory.
        String backupPath = DateFormatter.getBackupDirectory(context)+ File.separator +"CreateBloodSugarDetail.db";
        // After this statement, the backup's tables can be addressed with the encrypted prefix for
        // as long as the attachment lasts.
        db.execSQL(String.format("ATTACH DATABASE '%s' AS encrypted;", backupPath));
        // ATTACH and DETACH cannot run inside a transaction. If any statement in it fails, the
        // local tables keep their rows.
        db.beginTransaction();
        try{
        // clearTables obtains the same connection through getWritableDatabase, so its deletes
        // belong to this transaction.
        clearTables();
        try{
            // Max is used because the backup's databaseVersion table may hold more than one row,
            // and the highest value decides whether Pulse is added.
            String selectQuery = "SELECT Max(DATABASE_VERSION_NAME) FROM encrypted.databaseVersion";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if(cursor!=null){
                cursor.moveToFirst();
                oldVersion = cursor.getInt(0);
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        // backups older than version 3 lack the Pulse column
        if(oldVersion<3){
            // This changes the backup file itself. ADD COLUMN appends Pulse as the last column,
            // which matches the local BloodPressure layout.
            String sql="ALTER TABLE encrypted.BloodPressure ADD COLUMN Pulse INTEGER DEFAULT 0";
            db.execSQL(sql);
            // The backup is recorded as version 3, as onUpgrade records it, so a later import
            // does not add Pulse again.
            db.execSQL("CREATE TABLE IF NOT EXISTS encrypted.databaseVersion(DATABASE_VERSION_NAME INTEGER );");
            // The inserted 3 is what Max will return on the next import of this file, so the ALTER
            // TABLE above does not run a second time.
            db.execSQL("INSERT INTO encrypted.databaseVersion VALUES (?);", new Object[]{3});
        }
        // REPLACE INTO with SELECT * copies rows by column position, so each backup table must
        // list its columns in the same order as the local one. Row IDs are kept as stored in the
        // backup.
        db.execSQL("REPLACE INTO BloodSugar SELECT * FROM encrypted.BloodSugar;");
        db.execSQL("REPLACE INTO Medication SELECT * FROM encrypted.Medication;");
        db.execSQL("REPLACE INTO BloodPressure SELECT * FROM encrypted.BloodPressure;");
        db.execSQL("REPLACE INTO Weight SELECT * FROM encrypted.Weight;");
        db.execSQL("REPLACE INTO A1c SELECT * FROM encrypted.A1c;");
        // Only the five record tables are copied; the local Tab, Event and Reminder rows stay as
        // they were, so imported Measured values refer to local Event IDs.
        db.setTransactionSuccessful();
        }finally{
        // endTransaction commits if setTransactionSuccessful was reached and rolls back otherwise.
        // DETACH runs in finally, so the attachment is removed on both paths.
        db.endTransaction();
        db.execSQL("DETACH DATABASE encrypted;");
        }
    }
    /**
     * Deletes every row from the five record tables. Called alone, each delete commits on its own;
     * inside importBackup they join the open transaction.
     */
    public void clearTables(){
        SQLiteDatabase db = getWritableDatabase();
        db.delete("BloodSugar",null,null);
        db.delete("Medication",null,null);
        db.delete("BloodPressure",null,null);
        db.delete("Weight",null,null);
        // SQLite matches table names without regard to case, so A1C here is the A1c table.
        // Deleting rows leaves the AUTOINCREMENT counters in place, so new rows continue past the
        // highest IDs used before.
        db.delete("A1C",null,null);
    }
}
