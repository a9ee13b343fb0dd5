/*
 * CompletableFuture with set and setException aliases; each returns true only for the call that
 * completes it, and any later call returns false.
 */
package c4;

import java.util.concurrent.CompletableFuture;

/** Completes a future: set sets the value, setException sets the failure. */
public final class Completer extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }
}
