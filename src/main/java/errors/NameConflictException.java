/*
 * An illegal-argument error that carries only a message.
 */
package errors;

public final class NameConflictException extends IllegalArgumentException {
    public NameConflictException(String message) {
        super(message);
    }
}
