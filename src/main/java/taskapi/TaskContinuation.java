/*
 * Declares a step that takes a PendingTask and returns any object.
 */
package taskapi;

public interface TaskContinuation {
  Object then(PendingTask task);
}
