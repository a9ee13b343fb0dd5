/*
 * Callback through which a suspended computation is resumed with its outcome.
 */
package ie;

/** Receives the result of a suspended computation: a value, or a de.Failure. */
public interface Continuation {
    void resumeWith(Object result);
}
