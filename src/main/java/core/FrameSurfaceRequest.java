/*
 * Collects the consumer's answer to a surface request: the surface with the executor and callback
 * for its release, plus an optional transformation listener with its executor; resolution and the
 * secondary flag are fixed when the request is made.
 */
package core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import frames.TransformationListener;

// A request for an input surface of the given resolution; the secondary flag marks a second camera's stream.
public final class FrameSurfaceRequest {
    public final Size resolution;
    public final boolean isSecondary;
    public Surface surface;
    public Executor surfaceExecutor;
    public Runnable releaseCallback;
    public Executor transformationExecutor;
    public TransformationListener transformationListener;

    public FrameSurfaceRequest(Size resolution, boolean isSecondary) {
        this.resolution = resolution;
        this.isSecondary = isSecondary;
    }

    /**
     * May be called any number of times; the last executor and listener given replace earlier
     * ones.
     */
    public void setTransformationListener(Executor executor, TransformationListener listener) {
        transformationExecutor = executor;
        transformationListener = listener;
    }

    // The release callback runs on the executor once the surface is no longer used.
    public void provideSurface(Surface surface, Executor executor, Runnable releaseCallback) {
        // A request takes one surface: a second call throws and keeps the first surface, executor
        // and callback.
        if (this.surface != null) {
            throw new IllegalStateException("A surface was already provided for this request");
        }
        this.surface = surface;
        this.surfaceExecutor = executor;
        this.releaseCallback = releaseCallback;
    }
}
