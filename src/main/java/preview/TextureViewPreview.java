package preview;

import com.getcapacitor.h_2;

import future.ReleaseFuture;

import surface.SurfaceRequestHandle;

// The state of a TextureView preview: the pending surface request, the release it waits for and
// who is told when its surface is no longer in use.
public final class TextureViewPreview {
    public h_2 surfaceNotInUseListener;
    public ReleaseFuture releaseFuture;
    public SurfaceRequestHandle surfaceRequest;
}
