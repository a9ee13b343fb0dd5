/*
 * Packs three untyped values and a kind into one runnable, and run casts them according to the
 * kind. Kind 15 passes the completer and zoom value to the zoom control, which handles completion
 * itself. Every other kind initialises the processor's renderer with the dynamic range, then
 * completes the future with null or with the exception that was thrown.
 */
package runnables;

import callback.FutureCompleter;
import core.DynamicRangeInfo;
import processing.DefaultProcessor;
import zoom.ZoomControl;
import zoomstate.ZoomValue;

/** Kind 15 applies a zoom value; kind 0 initialises a processor's renderer. Both complete the future. */
public class TaskRunnable implements Runnable {
  private final Object first;
  private final Object second;
  private final Object third;
  private final int kind;

  public TaskRunnable(Object first, Object second, Object third, int kind) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.kind = kind;
  }

  /**
   * A convenience constructor for kind 0 that places the completer third, where run expects it.
   */
  public TaskRunnable(DefaultProcessor processor, DynamicRangeInfo dynamicRange, FutureCompleter completer) {
    this(processor, dynamicRange, completer, 0);
  }

  @Override
  public void run() {
    // If the kind does not match the arguments, one of the casts below throws ClassCastException.
    if (kind == 15) {
      ((ZoomControl) first).submitZoomRatio((FutureCompleter) second, (ZoomValue) third);
      return;
    }
    FutureCompleter completer = (FutureCompleter) third;
    // Only a RuntimeException reaches setException; an Error propagates past the completer.
    try {
      ((DefaultProcessor) first).renderer.init((DynamicRangeInfo) second);
      completer.set(null);
    } catch (RuntimeException e) {
      completer.setException(e);
    }
  }
}
