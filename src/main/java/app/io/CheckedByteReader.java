package app.io;

import app.error.ChainedException;

/**
 * A source of bytes whose reads may throw {@link ChainedException}.
 */
public interface CheckedByteReader {

    /**
     * Same contract as ByteReader, but failures throw ChainedException.
     */
    int read(byte[] buffer, int offset, int length) throws ChainedException;
}
