/*
 * Checked exception that names the DeferredSurface found closed, along with its message.
 */
package camera;

public class SurfaceClosedException extends Exception {
  public final DeferredSurface surface;

  public SurfaceClosedException(String message, DeferredSurface surface) {
    super(message);
    this.surface = surface;
  }
}
