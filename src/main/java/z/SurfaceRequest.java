/*
 * A request for a surface of one resolution; the surface completer receives the surface, and
 * recreation completes when a new surface is requested.
 */
package z;

import android.util.Size;
import android.view.Surface;

import c4.Completer;

/**
 * A request for a surface of the given resolution; surface gets the surface, recreation completes
 * when a new surface is asked for.
 */
public final class SurfaceRequest {
    public final Size resolution;
    public final Completer surface = new Completer();
    public final Completer recreation = new Completer();

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /** No surface will be given for this request. */
    public void willNotProvideSurface() {
        // Cancelling the surface completer is how this request tells its waiters that no surface
        // will come.
        surface.cancel(false);
    }
}
