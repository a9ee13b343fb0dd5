/*
 * Mutable holder for a TextureView preview; all three fields start null until they are assigned.
 */
package preview;

import com.getcapacitor.DeferredTask;

import future.ReleaseFuture;

import surface.SurfaceRequestHandle;

// The state of a TextureView preview: the pending surface request, the release it waits for and
// who is told when its surface is no longer in use.
public final class TextureViewPreview {
    public DeferredTask surfaceNotInUseListener;
    public ReleaseFuture releaseFuture;
    public SurfaceRequestHandle surfaceRequest;
}
