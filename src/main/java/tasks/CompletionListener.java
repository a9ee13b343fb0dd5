/*
 * Declares a no-argument callback for task completion.
 */
package tasks;

public interface CompletionListener {
    void onComplete();
}
