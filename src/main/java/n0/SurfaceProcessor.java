/*
 * Pairs a FrameRenderer, fixed at construction, with a released flag.
 */
package n0;

public final class SurfaceProcessor {
    public final FrameRenderer renderer;
    /** Set once the processor is released. */
    public boolean released;

    public SurfaceProcessor(FrameRenderer renderer) {
        this.renderer = renderer;
    }
}
