/*
 * Like n0's SurfaceProcessor, holds a FrameRenderer fixed at construction and a released flag.
 */
package o0;

import n0.FrameRenderer;

public final class DualSurfaceProcessor {
    public final FrameRenderer renderer;
    /** Set once the processor is released. */
    public boolean released;

    public DualSurfaceProcessor(FrameRenderer renderer) {
        this.renderer = renderer;
    }
}
