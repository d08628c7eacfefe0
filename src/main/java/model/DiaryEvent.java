package model;

/**
 * One row of the Event table: a moment of measuring such as "Before lunch". A status of 1 means
 * the event is shown.
 */
public class DiaryEvent {
    /**
     * Matches the text held in BloodSugarRecord.measured.
     */
    public int id;
    public String name;
    public int status;
}
