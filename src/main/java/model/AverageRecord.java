package model;

/**
 * One point of the statistics chart: the value and its date label.
 */
public class AverageRecord {
    /**
     * A plain holder: the label is null until set.
     */
    public float value;
    public String label;
}
