package model;

/**
 * Type of TemperatureDatabase.settings, which nothing reads or writes.
 */
public class BodyTempRecord {
}
