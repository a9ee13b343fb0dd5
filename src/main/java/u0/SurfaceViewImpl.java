/*
 * Owns a SurfaceView and registers one SurfaceRequestCallback on its holder at construction, so
 * surface events reach that callback from then on.
 */
package u0;

import android.view.SurfaceView;

/** Shows a camera preview on a SurfaceView. */
public final class SurfaceViewImpl {
    public final SurfaceView surfaceView;
    public final SurfaceRequestCallback callback;

    public SurfaceViewImpl(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.callback = new SurfaceRequestCallback(this);
        surfaceView.getHolder().addCallback(callback);
    }
}
