/*
 * Declares a callback that receives a taskapi PendingTask.
 */
package taskapi;

public interface CompletionListener {
  void onVeryOnce(PendingTask task);
}
