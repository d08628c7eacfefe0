package app.error;

/**
 * Checked exception that only forwards message and cause to Exception; every constructor keeps
 * nothing of its own.
 */
public class ChainedException
extends Exception {

    public ChainedException(final String message) {
        super(message);
    }

    // The code argument is accepted but not stored.
    public ChainedException(final String message, final int code) {
        super(message);
    }

    public ChainedException(final String message, final Throwable cause) {
        super(message, cause);
    }

    // The code argument is accepted but not stored.
    public ChainedException(final String message, final Throwable cause, final int code) {
        super(message, cause);
    }

    /**
     * Exception(Throwable) sets the message from the cause's toString, or null when cause is null.
     */
    public ChainedException(final Throwable cause) {
        super(cause);
    }
}
