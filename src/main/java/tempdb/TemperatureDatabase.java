/*
 * Keeps body temperature and pulse readings in the SQLite table body_temp_data and turns its rows
 * into TempEntry objects or export rows. open() has to run first: it builds an OpenHelper and
 * stores it, with a writable database, in static fields shared by every instance, and each reading
 * or writing method fetches its database from that static helper. getAllRecords reads rows newest
 * first and fills each entry with parsed numbers, list indexes from MyDiaryActivity arrays and
 * split date parts. insertReading and updateRecord write an entry back with formatted
 * temperatures, and getExportRows returns a header plus raw column text.
 */
package tempdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.ui.helpers.StringConcat;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.MyDiaryActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.BodyTempRecord;
import model.TempEntry;

import units.TemperatureConverter;

import util.PreferenceStore;
import util.TemperatureConstants;

public class TemperatureDatabase {
    /**
     * Static, so shared by all instances; each method reassigns it from helper before use, and a
     * later open() replaces both fields.
     */
    public static SQLiteDatabase database;
    public static SQLiteOpenHelper helper;
    /**
     * Points at the entry getAllRecords built last; each row gets a fresh TempEntry, so list
     * elements are distinct objects.
     */
    public TempEntry currentEntry;
    public Context context;
    public BodyTempRecord settings;

    /**
     * Calls helper directly, so it throws if open() has not run. The first row is the seven-name
     * header and each later row holds those columns' text in the same order; with no ORDER BY the
     * row order is whatever SQLite returns, and an empty table yields only the header.
     */
    public static ArrayList<String[]> getExportRows() {
        database = helper.getReadableDatabase();
        ArrayList<String[]> arrayList = new ArrayList<>();
        Cursor rawQuery = database.rawQuery("SELECT * FROM body_temp_data", null);
        arrayList.add(new String[]{"Celsius", "Fahrenheit", "Pulse", "Day", "Month", "Year", "Date"});
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            arrayList.add(new String[]{rawQuery.getString(rawQuery.getColumnIndex("celsius")), rawQuery.getString(rawQuery.getColumnIndex("fahrenheit")), rawQuery.getString(rawQuery.getColumnIndex("pulse")), rawQuery.getString(rawQuery.getColumnIndex("day")), rawQuery.getString(rawQuery.getColumnIndex("month")), rawQuery.getString(rawQuery.getColumnIndex("year")), rawQuery.getString(rawQuery.getColumnIndex("date"))});
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * The result depends on f alone. Below 35 gives "Hypothermia", 35 up to but not including 36.5
     * gives the empty string, 36.5 to 37.5 gives "Normal", above 37.5 up to 38.3 gives "Fever" and
     * anything higher "High Fever"; for example 36.0 returns "" and 38.5 returns "High Fever". NaN
     * fails every comparison and lands on "High Fever".
     */
    public final String classify(float f) {
        String str = "";
        if (f < 35.0f) {
            int i = TemperatureConstants.flag;
            str = "Hypothermia";
        }
        if (f >= 36.5f && f <= 37.5d) {
            int i2 = TemperatureConstants.flag;
            return "Normal";
        } else if (f > 37.5f && f <= 38.3d) {
            int i3 = TemperatureConstants.flag;
            return "Fever";
        } else if (f <= 38.3f) {
            return str;
        } else {
            int i4 = TemperatureConstants.flag;
            return "High Fever";
        }
    }

    /**
     * Any exception is caught below and printed, such as a missing helper before open(), a null
     * column reaching trim() or non-numeric text in parseFloat, and the list then holds only the
     * entries built before it; an empty table logs and returns an empty list.
     */
    public List getAllRecords() {
        ArrayList arrayList = new ArrayList();
        String tag = "Cursor ::";
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            database = readableDatabase;
            Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM body_temp_data ORDER BY row_id DESC", null);
            if (rawQuery != null) {
                if (rawQuery.getCount() <= 0) {
                    Log.e(tag, "Cursor null...");
                } else if (rawQuery.moveToFirst()) {
                    while (true) {
                        String rowId = rawQuery.getString(rawQuery.getColumnIndex("row_id"));
                        String name = rawQuery.getString(rawQuery.getColumnIndex("name"));
                        String tags = rawQuery.getString(rawQuery.getColumnIndex("tags"));
                        String date = rawQuery.getString(rawQuery.getColumnIndex("date"));
                        String celsius = rawQuery.getString(rawQuery.getColumnIndex("celsius"));
                        String fahrenheit = rawQuery.getString(rawQuery.getColumnIndex("fahrenheit"));
                        String pulse = rawQuery.getString(rawQuery.getColumnIndex("pulse"));
                        int day = rawQuery.getInt(rawQuery.getColumnIndex("day"));
                        int month = rawQuery.getInt(rawQuery.getColumnIndex("month"));
                        int year = rawQuery.getInt(rawQuery.getColumnIndex("year"));
                        int hour = rawQuery.getInt(rawQuery.getColumnIndex("hour"));
                        TempEntry tempEntry = new TempEntry();
                        this.currentEntry = tempEntry;
                        tempEntry.id = rowId.trim();
                        this.currentEntry.name = name.trim();
                        this.currentEntry.tags = tags.trim();
                        this.currentEntry.date = date.trim();
                        this.currentEntry.celsiusValue = celsius.trim();
                        this.currentEntry.fahrenheitValue = fahrenheit.trim();
                        this.currentEntry.pulseValue = pulse.trim();
                        // The text columns are parsed as floats here, so the stored VARCHAR values
                        // must be plain numbers or the whole read stops at this row.
                        this.currentEntry.celsius = Float.parseFloat(celsius.trim());
                        this.currentEntry.fahrenheit = Float.parseFloat(fahrenheit.trim());
                        this.currentEntry.pulse = Float.parseFloat(pulse.trim());
                        this.currentEntry.day = day;
                        this.currentEntry.hour = hour;
                        this.currentEntry.month = month;
                        this.currentEntry.year = year;
                        classify(Float.parseFloat(celsius));
                        // Finds the stored text's position in the MyDiaryActivity array by a
                        // case-insensitive match against the untrimmed value, the last match
                        // winning; when the array is null the saved preference value, cast to int,
                        // is used instead. For example, stored "37.0" in an array {"36.5", "37.0"}
                        // gives index 1. The fahrenheit and pulse lookups below work the same way.
                        if (MyDiaryActivity.celsiusValues != null) {
                            for (int i5 = 0; i5 < MyDiaryActivity.celsiusValues.length; i5++) {
                                if (MyDiaryActivity.celsiusValues[i5].equalsIgnoreCase(celsius)) {
                                    this.currentEntry.celsiusIndex = i5;
                                }
                            }
                        } else {
                            this.currentEntry.celsiusIndex = (int) PreferenceStore.getCelsiusTemp("celsius_temp", this.context);
                        }
                        if (MyDiaryActivity.fahrenheitValues != null) {
                            for (int i6 = 0; i6 < MyDiaryActivity.fahrenheitValues.length; i6++) {
                                if (MyDiaryActivity.fahrenheitValues[i6].equalsIgnoreCase(fahrenheit)) {
                                    this.currentEntry.fahrenheitIndex = i6;
                                }
                            }
                        } else {
                            this.currentEntry.fahrenheitIndex = (int) PreferenceStore.getFahrenheitTemp("fahrenheit_temp", this.context);
                        }
                        if (MyDiaryActivity.pulseValues != null) {
                            for (int i7 = 0; i7 < MyDiaryActivity.pulseValues.length; i7++) {
                                if (MyDiaryActivity.pulseValues[i7].equalsIgnoreCase(pulse)) {
                                    this.currentEntry.pulseIndex = i7;
                                }
                            }
                        } else {
                            this.currentEntry.pulseIndex = (int) PreferenceStore.getPulseRate("pulse_rate", this.context);
                        }
                        try {
                            // The stored date uses a 12-hour clock with an AM/PM marker, read in
                            // the default locale; onlyDate, onlyTime and monthName are cut from
                            // it, and if parsing fails they stay unset while the entry is still
                            // added.
                            Date parse = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(date);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMMM");
                            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("hh:mm:ss a");
                            this.currentEntry.onlyDate = simpleDateFormat.format(parse).trim();
                            this.currentEntry.onlyTime = simpleDateFormat3.format(parse).trim();
                            this.currentEntry.monthName = simpleDateFormat2.format(parse).trim();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        arrayList.add(this.currentEntry);
                        if (!rawQuery.moveToNext()) {
                            break;
                        }
                    }
                }
                rawQuery.close();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    /**
     * With SQLiteDatabase.CONFLICT_IGNORE, a row whose row_id already exists is
     * left untouched and -1 is returned. Pulse is truncated to an int, so 72.9 is stored as "72".
     * A null string field throws on trim().
     */
    public long insertReading(TempEntry temperatureEntry) {
        // Reassigns the shared static database from helper, so open() must have run.
        database = helper.getWritableDatabase();
        // Temperatures go through TemperatureConverter.formatValue and are stored as text,
        // matching the VARCHAR columns that getAllRecords parses back.
        String celsius = TemperatureConverter.formatValue(temperatureEntry.celsius);
        String fahrenheit = TemperatureConverter.formatValue(temperatureEntry.fahrenheit);
        String pulse = String.valueOf((int) temperatureEntry.pulse);
        ContentValues contentValues = new ContentValues();
        contentValues.put("row_id", temperatureEntry.id.trim());
        contentValues.put("name", temperatureEntry.name.trim());
        contentValues.put("date", temperatureEntry.date.trim());
        contentValues.put("celsius", celsius);
        contentValues.put("fahrenheit", fahrenheit);
        contentValues.put("pulse", pulse);
        contentValues.put("day", temperatureEntry.day);
        contentValues.put("month", temperatureEntry.month);
        contentValues.put("year", temperatureEntry.year);
        contentValues.put("hour", temperatureEntry.hour);
        contentValues.put("tags", temperatureEntry.tags.trim());
        return database.insertWithOnConflict("body_temp_data", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Targets the row whose row_id equals rowId and returns the number of rows changed, 0 when none
     * matches. Pulse is truncated as in insertReading.
     */
    public long updateRecord(int rowId, TempEntry tempEntry) {
        database = helper.getWritableDatabase();
        String celsius = TemperatureConverter.formatValue(tempEntry.celsius);
        String fahrenheit = TemperatureConverter.formatValue(tempEntry.fahrenheit);
        String pulse = String.valueOf((int) tempEntry.pulse);
        ContentValues contentValues = new ContentValues();
        // row_id is written with the same value the where clause matches, so the key stays as it
        // was.
        contentValues.put("row_id", String.valueOf(rowId));
        contentValues.put("name", tempEntry.name.trim());
        contentValues.put("date", tempEntry.date.trim());
        contentValues.put("celsius", celsius);
        contentValues.put("fahrenheit", fahrenheit);
        contentValues.put("pulse", pulse);
        contentValues.put("day", tempEntry.day);
        contentValues.put("month", tempEntry.month);
        contentValues.put("year", tempEntry.year);
        contentValues.put("hour", tempEntry.hour);
        contentValues.put("tags", tempEntry.tags.trim());
        // The where clause is built from "row_id=" and the int rowId with no selection arguments.
        return database.update("body_temp_data", contentValues, StringConcat.concat("row_id=", rowId), null);
    }

    /**
     * Non-static inner class, so it needs an enclosing TemperatureDatabase; open() creates it for
     * the file body_temp_data.db at schema version 1.
     */
    public class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context) {
            super(context, "body_temp_data.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sQLiteDatabase) {
            // Runs only when the database file is first created; temperatures and pulse are
            // VARCHAR text while the date parts and hour are INTEGER.
            sQLiteDatabase.execSQL("create table body_temp_data (row_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name VARCHAR,date VARCHAR,celsius VARCHAR,fahrenheit VARCHAR,pulse VARCHAR,day INTEGER,month INTEGER,year INTEGER,hour INTEGER,tags VARCHAR);");
        }

        /**
         * Empty, so raising the version above 1 would keep the existing table unchanged.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        }

        @Override
        public void onOpen(SQLiteDatabase sQLiteDatabase) {
            super.onOpen(sQLiteDatabase);
            // Turns off write-ahead logging each time a connection opens, so the database uses a
            // non-WAL journal.
            sQLiteDatabase.disableWriteAheadLogging();
        }
    }

    /**
     * Stores the context only; no database is opened until open() is called.
     */
    public TemperatureDatabase(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new OpenHelper and replaces the static helper and database;
     * getWritableDatabase runs onCreate on first use. Returns this so construction and opening can
     * be chained.
     */
    public TemperatureDatabase open() {
        int flag = TemperatureConstants.flag;
        OpenHelper openHelper = new OpenHelper(this.context);
        helper = openHelper;
        database = openHelper.getWritableDatabase();
        return this;
    }
}
