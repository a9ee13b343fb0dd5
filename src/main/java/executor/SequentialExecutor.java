/*
 * Serialises tasks onto a delegate: execute queues the task and submits one drain unless a drain
 * is already running, and the drain runs queued tasks in order until the queue is empty.
 */
package executor;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs its tasks one after another, in the order given, on the delegate executor. */
public final class SequentialExecutor implements Executor {
  private final Executor delegate;
  private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
  private boolean draining;

  public SequentialExecutor(Executor delegate) {
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable task) {
    synchronized (queue) {
      queue.add(task);
      // A running drain will pick the task up, so at most one drain is ever submitted.
      if (draining) {
        return;
      }
      draining = true;
    }
    try {
      delegate.execute(this::drain);
    } catch (RejectedExecutionException e) {
      synchronized (queue) {
        queue.remove(task);
        draining = false;
      }
      throw e;
    }
  }

  private void drain() {
    while (true) {
      Runnable next;
      synchronized (queue) {
        next = queue.poll();
        if (next == null) {
          // Cleared under the same lock as the empty check, so a task added right after is never
          // stranded.
          draining = false;
          return;
        }
      }
      try {
        next.run();
      } catch (RuntimeException e) {
        // A runtime exception is logged and the drain moves on.
        Log.e("SequentialExecutor", "Task threw", e);
      }
    }
  }
}
