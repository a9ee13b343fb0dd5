/*
 * Pairs a ShaderRenderer with the executor that runs its GL work.
 */
package processing;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Processes camera frames with its renderer; all GL work runs on the GL executor. */
public class DefaultProcessor {
  public final ShaderRenderer renderer = new ShaderRenderer();
  public final Executor glExecutor;

  public DefaultProcessor(Executor glExecutor) {
    this.glExecutor = glExecutor;
  }

  public void executeSafely(Runnable task, Runnable onRejected) {
    // If the executor refuses the task, for example after shutdown, onRejected runs on the calling
    // thread and the task never runs.
    try {
      glExecutor.execute(task);
    } catch (RejectedExecutionException e) {
      onRejected.run();
    }
  }
}
