package surface;

// A pending request for a preview surface; the preview compares it by identity.
public final class SurfaceRequestHandle {
}
