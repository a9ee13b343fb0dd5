/*
 * Groups a session's deferred surfaces so they can all be closed with one call.
 */
package camera;

import java.util.List;

/** The set of deferred surfaces a capture session was opened with. */
public class WrappedSurface {
  public final List<DeferredSurface> surfaces;

  public WrappedSurface(List<DeferredSurface> surfaces) {
    this.surfaces = surfaces;
  }

  public void close() {
    // Closes every surface in list order; an empty list does nothing.
    for (DeferredSurface surface : surfaces) {
      surface.close();
    }
  }
}
