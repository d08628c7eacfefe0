package model;

/**
 * The 7-, 30- and 90-day blood sugar averages of one event.
 */
public class EventSummary {
    public String eventName;
    /**
     * Each average is set separately. None is derived from another here.
     */
    public float week;
    public float month;
    public float threeMonth;
}
