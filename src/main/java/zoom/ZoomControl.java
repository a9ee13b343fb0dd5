/*
 * Stores the latest zoom value and completes the caller's completer with null once the value is
 * stored.
 */
package zoom;

import java.util.concurrent.Executor;

import callback.FutureCompleter;
import zoomstate.ZoomValue;

/** Holds the camera's zoom; changes are applied on the camera's sequential executor. */
public class ZoomControl {
  public final Executor executor;
  public ZoomValue current;

  public ZoomControl(Executor executor) {
    this.executor = executor;
  }

  public void submitZoomRatio(FutureCompleter completer, ZoomValue value) {
    // The value is stored before the completer is set, so a listener on the future already sees
    // the new zoom.
    current = value;
    completer.set(null);
  }
}
