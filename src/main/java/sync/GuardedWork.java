/*
 * Declares a unit of work that returns any result when executed.
 */
package sync;

public interface GuardedWork {
  Object execute();
}
