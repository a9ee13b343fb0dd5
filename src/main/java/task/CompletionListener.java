/*
 * Declares one callback that receives the finished task handle.
 */
package task;

/** Told when a task is done, whether it succeeded or failed. */
public interface CompletionListener {
    void onDone(TaskHandle task);
}
