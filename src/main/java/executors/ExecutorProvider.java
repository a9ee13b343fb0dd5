/*
 * get always returns the same direct executor, which runs each task on the calling thread before
 * returning.
 */
package executors;

import java.util.concurrent.Executor;

/** Provides the executor that runs each task at once on the calling thread. */
public final class ExecutorProvider {
  private static final Executor DIRECT = Runnable::run;

  private ExecutorProvider() {
  }

  public static Executor get() {
    return DIRECT;
  }
}
