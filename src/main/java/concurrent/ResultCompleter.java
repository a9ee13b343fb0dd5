/*
 * Wraps a future that the first set or setException completes.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;

/** Completes the future it was handed out with; only the first outcome counts. */
public class ResultCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    /**
     * Returns true only for the call that completed the future; after that, set and setException
     * return false and change nothing.
     */
    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable throwable) {
        return future.completeExceptionally(throwable);
    }
}
