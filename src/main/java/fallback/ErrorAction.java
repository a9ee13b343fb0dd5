/*
 * Runnable whose run only logs a warning that a GL task was dropped; run never reads kind.
 */
package fallback;

import android.util.Log;

/** Runs in place of a GL task that could not be queued. */
public class ErrorAction implements Runnable {
  public final int kind;

  public ErrorAction(int kind) {
    this.kind = kind;
  }

  @Override
  public void run() {
    Log.w("GlProcessor", "Task not run: the processor no longer accepts work");
  }
}
