package table;

import java.util.ArrayList;

/**
 * One row of a report table: its cells as text.
 */
public class ReportRow {
    /**
     * Starts empty rather than null, so cells can be added directly.
     */
    public ArrayList<String> values = new ArrayList<>();
}
