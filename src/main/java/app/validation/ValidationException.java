package app.validation;

/**
 * Unchecked exception. Existing handlers for IllegalArgumentException also catch it.
 */
public class ValidationException extends IllegalArgumentException {

    /**
     * Constructs a new {@code ValidationException} with the given detail message.
     *
     * @param message the detail message. The detail message is saved for
     *                later retrieval by the {@link #getMessage()} method.
     */
    public ValidationException(String message) {
        super(message);
    }
}
