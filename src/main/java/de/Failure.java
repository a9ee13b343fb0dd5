/*
 * Wraps a thrown exception so it can be stored and compared as a value; equality and hash follow
 * the exception.
 */
package de;

/** A failed result: what a computation threw, held in place of its value. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Throwable keeps Object's identity equals, so failures are equal only when they hold the
        // same exception instance, unless that exception type defines its own equals.
        return other instanceof Failure && exception.equals(((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
