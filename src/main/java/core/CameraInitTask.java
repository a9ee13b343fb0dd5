/*
 * Finishes camera init: run takes the application context, records it and the elapsed init time on
 * the runtime, then completes with null, or completes exceptionally when there is no application
 * context.
 */
package core;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;

import callback.FutureCompleter;

/** Initialises the camera runtime with the application context and completes the init future. */
public class CameraInitTask implements Runnable {
  private final CameraRuntime runtime;
  private final Context context;
  private final int attempt;
  private final FutureCompleter completer;
  private final long startMs;

  public CameraInitTask(CameraRuntime runtime, Context context, Executor executor, int attempt,
      FutureCompleter completer, long startMs) {
    this.runtime = runtime;
    this.context = context;
    this.attempt = attempt;
    this.completer = completer;
    this.startMs = startMs;
  }

  @Override
  public void run() {
    Context appContext = context.getApplicationContext();
    if (appContext == null) {
      completer.setException(new IllegalStateException(
          "Camera init attempt " + attempt + " failed: no application context"));
      return;
    }
    runtime.appContext = appContext;
    // startMs must come from SystemClock.elapsedRealtime; a start of 1000 and a current reading of
    // 1250 store 250.
    runtime.initDurationMs = SystemClock.elapsedRealtime() - startMs;
    completer.set(null);
  }
}
