package c4;

import java.util.concurrent.CompletableFuture;

/** Completes a future: a sets the value, b sets the failure. */
public final class i extends CompletableFuture<Object> {
    public boolean a(Object value) {
        return complete(value);
    }

    public boolean b(Throwable failure) {
        return completeExceptionally(failure);
    }
}
