package model;

/**
 * One row of the Reminder table: the data type to check, the time in epoch milliseconds and, for
 * blood sugar, the event name.
 */
public class Reminder {
    public int id;
    /**
     * The reminder time in epoch milliseconds.
     */
    public long dateTime;
    public String notificationName;
    public String reminderName;
}
