package display;

/**
 * The reading on screen: its value text and its unit label.
 */
public class ReadingText {

    /**
     * Both fields are Object, so readers cast to whatever type was stored.
     */
    public Object value;

    public Object unit;
}
