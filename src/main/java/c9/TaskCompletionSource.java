/*
 * CompletableFuture whose setResult completes it, returning false if it was already completed.
 */
package c9;

import java.util.concurrent.CompletableFuture;

/** Completes a task with its result. */
public final class TaskCompletionSource extends CompletableFuture<Object> {
    public boolean setResult(Object result) {
        return complete(result);
    }
}
