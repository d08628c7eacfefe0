package app.io;

/**
 * A source of bytes whose reads do not throw checked exceptions.
 */
public interface ByteReader {

    /**
     * Returns bytes read; errors surface unchecked.
     */
    int read(byte[] buffer, int offset, int length);
}
