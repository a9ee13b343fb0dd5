/*
 * Shared state for open cameras: a lock object, the set of nodes, and the two futures used during
 * release.
 */
package camera;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

// The open cameras; releaseCompleter finishes releaseFuture once the last camera is removed.
public final class CameraRegistry {
    public final Object lock = new Object();
    /**
     * CameraNode does not override equals, so each node object is kept once, by identity.
     */
    public final Set<CameraNode> cameras = new HashSet<>();
    public CompletableFuture<Void> releaseCompleter;
    public CompletableFuture<Void> releaseFuture;
}
