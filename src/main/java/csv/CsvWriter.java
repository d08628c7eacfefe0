package csv;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public class CsvWriter implements Closeable, Flushable {
    public final Writer writer;

    @Deprecated
    public CsvWriter(Writer writer, char separator) {
        this.writer = writer;
    }

    /**
     * A null array writes nothing and a null cell leaves an empty field. The flag quoteAll quotes every
     * non-null cell. Everything in appendable, including what it held before the call, goes to the
     * writer, so pass an empty one per row.
     */
    public void writeRow(String[] row, boolean quoteAll, Appendable appendable) throws IOException {
        if (row == null) {
            return;
        }
        for (int i = 0; i < row.length; i++) {
            if (i != 0) {
                appendable.append(';');
            }
            String cell = row[i];
            if (cell != null) {
                boolean needsQuotes = cell.indexOf('\"') != -1 || cell.indexOf('\"') != -1 || cell.indexOf(';') != -1 || cell.contains("\n") || cell.contains("\r");
                if (quoteAll || needsQuotes) {
                    appendable.append('\"');
                }
                if (needsQuotes) {
                    for (int i2 = 0; i2 < cell.length(); i2++) {
                        char charAt = cell.charAt(i2);
                        // Inner quotes are doubled, so a"b is written as "a""b".
                        if (charAt == '\"' || charAt == '\"') {
                            appendable.append('\"');
                        }
                        appendable.append(charAt);
                    }
                } else {
                    appendable.append(cell);
                }
                if (quoteAll || needsQuotes) {
                    appendable.append('\"');
                }
            }
        }
        appendable.append("\n");
        this.writer.write(appendable.toString());
    }

    @Override // java.io.Closeable
    public void close() throws IOException {
        this.writer.flush();
        this.writer.close();
    }

    @Override // java.io.Flushable
    public void flush() throws IOException {
        this.writer.flush();
    }
}
