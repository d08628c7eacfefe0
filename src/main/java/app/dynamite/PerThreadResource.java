/*
 * A ThreadLocal whose kind, fixed at construction, decides each thread's first value. Each thread
 * gets its own counter, buffer or Cipher, so stateful objects like a Cipher are not shared across
 * threads.
 */
package app.dynamite;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import app.render.CipherProvider;

public final class PerThreadResource extends ThreadLocal {
    public final int kind;

    public PerThreadResource(int i) {
        this.kind = i;
    }

    // kind 0 starts at 0L, kind 1 gets a 32-byte buffer, any other kind an AES/CTR cipher
    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return 0L;
            case 1:
                return ByteBuffer.allocate(32);
            default:
                try {
                    return (Cipher) CipherProvider.CIPHER.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    // A missing algorithm is rethrown as an unchecked IllegalStateException
                    // because initialValue cannot declare checked exceptions.
                    throw new IllegalStateException(e);
                }
        }
    }
}
