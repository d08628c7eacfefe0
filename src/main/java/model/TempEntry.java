/*
 * A plain holder with no behaviour. The string fields default to empty so they can be shown
 * without null checks, and the numbers stay zero until set.
 */
package model;

/**
 * One body-temperature reading: the text columns as stored and their parsed values.
 */
public class TempEntry {
    public String id = "";
    public String name = "";
    public String tags = "";
    public String date = "";
    public String celsiusValue = "";
    public String fahrenheitValue = "";
    public String pulseValue = "";
    public String onlyDate = "";
    public String onlyTime = "";
    public String monthName = "";
    public String feverStatus = "";
    public float celsius;
    public float fahrenheit;
    public float pulse;
    public int day;
    /**
     * One-based: StatisticsActivity matches it against Calendar.MONTH plus one.
     */
    public int month;
    public int year;
    public int hour;
    public int celsiusIndex;
    public int fahrenheitIndex;
    public int pulseIndex;
}
