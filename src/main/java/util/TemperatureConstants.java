package util;

/**
 * Status flag read, and set aside, where a reading is classified.
 */
public class TemperatureConstants {
    /**
     * Static, so there is one value for the whole process, shared by every reader.
     */
    public static int flag;
}
