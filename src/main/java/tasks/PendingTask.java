/*
 * Keeps the result and completion flag volatile, so writes are seen across threads.
 */
package tasks;

/** A task whose result arrives later; complete once the result is in. */
public class PendingTask {
    public volatile boolean complete;
    public volatile Object result;
}
