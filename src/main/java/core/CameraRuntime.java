/*
 * Holds the runtime's executor and, once init succeeds, the application context and how long init
 * took.
 */
package core;

import android.content.Context;

import java.util.concurrent.Executor;

/** The camera runtime: initialised once, on its own executor. */
public class CameraRuntime {
  public final Executor executor;
  public Context appContext;
  /**
   * -1 means init has not finished.
   */
  public long initDurationMs = -1;

  public CameraRuntime(Executor executor) {
    this.executor = executor;
  }
}
