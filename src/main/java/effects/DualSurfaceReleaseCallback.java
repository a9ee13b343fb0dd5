/*
 * Tears down one input of the dual renderer once its consumer lets it go.
 */
package effects;

import android.graphics.SurfaceTexture;
import android.view.Surface;

// Runs once the consumer no longer uses one of the dual renderer's input surfaces.
public final class DualSurfaceReleaseCallback implements Runnable {
    public final DualSurfaceRenderer renderer;
    public final SurfaceTexture texture;
    public final Surface surface;

    public DualSurfaceReleaseCallback(DualSurfaceRenderer renderer, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void run() {
        // Clearing the frame listener first stops frame callbacks from a texture that is about to
        // be released.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // Each released input lowers inputCount by one, so it counts the inputs still live.
        renderer.inputCount--;
    }
}
