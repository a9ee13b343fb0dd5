/*
 * Declares a step that turns a value into a new PendingTask.
 */
package tasks;

public interface TaskContinuation {
    PendingTask toFuture(Object value);
}
