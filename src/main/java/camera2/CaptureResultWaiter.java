/*
 * One-shot listener registered on a CaptureControl that turns the next capture result into the
 * completion of its completer's future.
 */
package camera2;

import callback.FutureCompleter;
import camera.CaptureControl;

/** Waits for the next capture result, completes its future with it and unregisters itself. */
public class CaptureResultWaiter {
  public final FutureCompleter completer;
  public final CaptureControl control;

  public CaptureResultWaiter(FutureCompleter completer, CaptureControl control) {
    this.completer = completer;
    this.control = control;
  }

  public void onCaptureResult(Object result) {
    // Unregistering before completing means results dispatched after this point are not sent here.
    control.removeCaptureCallback(this);
    completer.set(result);
  }
}
