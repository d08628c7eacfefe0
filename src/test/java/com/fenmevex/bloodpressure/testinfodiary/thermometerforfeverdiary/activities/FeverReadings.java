/*
 * Writes readings straight into TemperatureDatabase with the fields the add screen fills in, so
 * that list, analysis and export tests start from known data. today and yearsAgo build the
 * Calendar values those readings are stamped with.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import model.TempEntry;
import tempdb.TemperatureDatabase;
import units.TemperatureConverter;

/** Stores readings the way the add screen does, through TemperatureDatabase. */
final class FeverReadings {
    static void store(int id, String name, Calendar when, float celsius, int pulse) {
        TempEntry e = new TempEntry();
        e.id = String.valueOf(id);
        e.name = name;
        // The pattern uses a 12-hour clock with an AM/PM marker, so hour 20 is stored as "08:00:00
        // PM", while hour below keeps 20.
        e.date = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(when.getTime());
        e.celsius = celsius;
        e.fahrenheit = TemperatureConverter.celsiusToFahrenheit(celsius);
        e.pulse = pulse;
        e.day = when.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so 1 is added to store January as 1.
        e.month = when.get(Calendar.MONTH) + 1;
        e.year = when.get(Calendar.YEAR);
        e.hour = when.get(Calendar.HOUR_OF_DAY);
        new TemperatureDatabase(RuntimeEnvironment.getApplication()).open().insertReading(e);
    }

    /** Today at the given hour. */
    static Calendar today(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        // Seconds and milliseconds keep the current time's values; only hour and minute are fixed.
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    static Calendar yearsAgo(int years) {
        // Nine o'clock today, moved back by whole years, with day and month unchanged.
        Calendar c = today(9);
        c.add(Calendar.YEAR, -years);
        return c;
    }
}
