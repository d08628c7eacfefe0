package csv;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public class CsvWriter implements Closeable, Flushable {
    public final Writer writer;

    @Deprecated
    public CsvWriter(Writer writer, char c) {
        this.writer = writer;
    }

    /**
     * A null array writes nothing and a null cell leaves an empty field. The flag z quotes every
     * non-null cell. Everything in appendable, including what it held before the call, goes to the
     * writer, so pass an empty one per row.
     */
    public void writeRow(String[] strArr, boolean z, Appendable appendable) throws IOException {
        if (strArr == null) {
            return;
        }
        for (int i = 0; i < strArr.length; i++) {
            if (i != 0) {
                appendable.append(';');
            }
            String str = strArr[i];
            if (str != null) {
                boolean z2 = str.indexOf('\"') != -1 || str.indexOf('\"') != -1 || str.indexOf(';') != -1 || str.contains("\n") || str.contains("\r");
                if (z || z2) {
                    appendable.append('\"');
                }
                if (z2) {
                    for (int i2 = 0; i2 < str.length(); i2++) {
                        char charAt = str.charAt(i2);
                        // Inner quotes are doubled, so a"b is written as "a""b".
                        if (charAt == '\"' || charAt == '\"') {
                            appendable.append('\"');
                        }
                        appendable.append(charAt);
                    }
                } else {
                    appendable.append(str);
                }
                if (z || z2) {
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
