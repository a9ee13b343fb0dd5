/*
 * Owns the GL side of dual drawing: a serial executor that posts to the GL handler, the outputs in
 * registration order, both input textures, and the count of live inputs that release callbacks
 * decrease.
 */
package effects;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

import executors.SerialExecutor;
import rendering.OutputTarget;

// Draws a primary and a secondary input to all registered outputs; frames are paced by the primary.
public final class DualSurfaceRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public final DualGlRenderer glRenderer;
    public final Handler glHandler;
    public final SerialExecutor glExecutor;
    public final Map<OutputTarget, Surface> outputSurfaces = new LinkedHashMap<>();
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public int inputCount;

    public DualSurfaceRenderer(DualGlRenderer glRenderer, Handler glHandler) {
        this.glRenderer = glRenderer;
        this.glHandler = glHandler;
        // Tasks go through the handler's post, so they run one at a time on the handler's thread.
        this.glExecutor = new SerialExecutor(glHandler::post);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Any texture that reports a frame to this listener triggers one render.
        glRenderer.render();
    }
}
