package model;

/**
 * One choice of the date format spinner: the pattern that is saved, a sample date in that pattern,
 * and whether it is the chosen one.
 */
public class SpinnerOption {
    /**
     * The pattern saved as the date format; label shows a sample date in it.
     */
    public String value;
    public String label;
    public boolean selected;
}
