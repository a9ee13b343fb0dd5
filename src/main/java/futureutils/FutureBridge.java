/*
 * Links a CompletableFuture to a ResultCompleter, so that the completer copies the source's
 * outcome once the source finishes.
 */
package futureutils;

import java.util.concurrent.CompletableFuture;

import concurrent.ResultCompleter;

public final class FutureBridge {
    // Completes the completer with the source's result or failure once the source is done.
    public static void propagate(CompletableFuture<?> source, ResultCompleter completer) {
        source.whenComplete((value, error) -> {
            // A null error marks success, so a null result is still passed to set as a value.
            if (error == null) {
                completer.set(value);
            } else {
                completer.setException(error);
            }
        });
    }
}
