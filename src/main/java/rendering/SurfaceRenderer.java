/*
 * Connects frames from input SurfaceTextures to GlRenderer: each frame-available callback calls
 * render, which counts one frame per registered output. GL work goes through a SerialExecutor that
 * posts to the GL handler, so queued tasks run one after another on that handler's thread.
 */
package rendering;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

import executors.SerialExecutor;

// Draws each frame of its input surfaces to all registered outputs, on the GL thread.
public final class SurfaceRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer glRenderer;
    public final Handler glHandler;
    public final SerialExecutor glExecutor;
    /**
     * Insertion-ordered map from each output target to its surface.
     */
    public final Map<OutputTarget, Surface> outputSurfaces = new LinkedHashMap<>();
    /**
     * Lowered by SurfaceReleaseCallback each time an input surface is released.
     */
    public int inputSurfaceCount;

    public SurfaceRenderer(GlRenderer glRenderer, Handler glHandler) {
        this.glRenderer = glRenderer;
        this.glHandler = glHandler;
        this.glExecutor = new SerialExecutor(glHandler::post);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // GlRenderer.render checks the calling thread, so this callback has to arrive on the GL
        // thread that ran init.
        glRenderer.render();
    }
}
