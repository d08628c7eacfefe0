/*
 * Presents a window of a shared byte array, addressing bytes relative to a start offset; checked
 * reads, unchecked reads and bulk copies all add that offset before indexing the array.
 */
package app.render;

public final class ByteSlice extends ByteSequence {

  public final int offset;
  public final int length;

  public ByteSlice (byte[] bytes, int offset, int length) {
    super(bytes);
    ByteData.checkRange(offset, offset + length, bytes.length);
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final int getOffset() {
    return offset;
  }

  @Override
  public final byte byteAt(int index) {
    ByteData.checkIndex(index, length);
    return bytes[offset + index];
  }

  @Override
  public final byte uncheckedByteAt(int index) {
    // Skips the bound check, so the caller must keep index within 0 to length minus 1.
    return bytes[offset + index];
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final void copyTo(
      byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
    System.arraycopy(
        bytes, offset + sourceOffset, target, targetOffset, numberToCopy);
  }
}
