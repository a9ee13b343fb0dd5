/*
 * Fans each capture result out to every registered CaptureResultWaiter, posting each delivery to
 * the executor that waiter was added with.
 */
package camera;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import camera2.CaptureResultWaiter;

/** Delivers each capture result to the registered waiters, each on its own executor. */
public class CaptureControl {
  /**
   * Keyed by waiter, so adding the same waiter again only replaces its executor; the concurrent
   * map lets waiters remove themselves while results are being delivered.
   */
  public final Map<CaptureResultWaiter, Executor> captureCallbacks = new ConcurrentHashMap<>();

  public void addCaptureCallback(Executor executor, CaptureResultWaiter waiter) {
    captureCallbacks.put(waiter, executor);
  }

  public void removeCaptureCallback(CaptureResultWaiter waiter) {
    captureCallbacks.remove(waiter);
  }

  public void onCaptureResult(Object result) {
    for (Map.Entry<CaptureResultWaiter, Executor> entry : captureCallbacks.entrySet()) {
      CaptureResultWaiter waiter = entry.getKey();
      // Every waiter gets the same result object, and when its callback runs depends on its
      // executor, not on this loop.
      entry.getValue().execute(() -> waiter.onCaptureResult(result));
    }
  }
}
