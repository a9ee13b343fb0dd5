package future;

import java.util.concurrent.CompletableFuture;

// Completes when a preview surface may be released.
public final class ReleaseFuture extends CompletableFuture<Object> {
}
