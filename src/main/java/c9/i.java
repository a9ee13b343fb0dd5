package c9;

import java.util.concurrent.CompletableFuture;

/** Completes a task with its result. */
public final class i extends CompletableFuture<Object> {
    public boolean b(Object result) {
        return complete(result);
    }
}
