package errors;

/** A value none of the known cases covers. */
public final class UnexpectedStateException extends RuntimeException {
}
