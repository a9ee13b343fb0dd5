/*
 * Consumer of transform matrices that copies each one into the renderer's GL renderer transform.
 * The kind and request fields are only stored here; accept uses just the renderer.
 */
package frames;

import android.graphics.Matrix;

import java.util.function.Consumer;

import core.FrameSurfaceRequest;
import rendering.SurfaceRenderer;

// Receives the transform of a request's frames and applies it to the renderer drawing them.
public final class TransformationListener implements Consumer<Matrix> {
    public final int kind;
    public final SurfaceRenderer renderer;
    public final FrameSurfaceRequest request;

    public TransformationListener(int kind, SurfaceRenderer renderer, FrameSurfaceRequest request) {
        this.kind = kind;
        this.renderer = renderer;
        this.request = request;
    }

    @Override
    public void accept(Matrix transform) {
        // Matrix.set copies the values, so later changes to the caller's Matrix don't reach the
        // renderer.
        renderer.glRenderer.transform.set(transform);
    }
}
