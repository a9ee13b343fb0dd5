/*
 * An immutable zoom ratio passed to the zoom control.
 */
package zoomstate;

public class ZoomValue {
  public final float ratio;

  public ZoomValue(float ratio) {
    this.ratio = ratio;
  }
}
