/*
 * Tears down one input surface of a SurfaceRenderer: it detaches the listeners, releases the
 * texture and the surface, and lowers the renderer's input count.
 */
package rendering;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import core.FrameSurfaceRequest;

// Runs once the request's consumer no longer uses the input surface.
public final class SurfaceReleaseCallback implements Runnable {
    public final SurfaceRenderer renderer;
    public final FrameSurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseCallback(SurfaceRenderer renderer, FrameSurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void run() {
        // Dropped first, so the request stops reporting transforms once its surface is gone.
        request.transformationListener = null;
        // Cleared before release, so no frame callback reaches the renderer for a texture that is
        // being freed.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        renderer.inputSurfaceCount--;
    }
}
