/*
 * Turns callback-style completion into a CompletableFuture: create makes a ResultCompleter, hands
 * it to the resolver and returns that completer's future.
 */
package futures;

import java.util.concurrent.CompletableFuture;

import concurrent.CompleterResolver;
import concurrent.ResultCompleter;

public final class FutureAdapter {
    // Hands a new completer to the resolver and returns the future it completes; a throwing resolver fails it.
    public static CompletableFuture<Object> create(CompleterResolver resolver) {
        ResultCompleter completer = new ResultCompleter();
        try {
            resolver.setFuture(completer);
        } catch (Exception e) {
            // An exception the resolver throws at once fails the returned future instead of
            // escaping from create.
            completer.setException(e);
        }
        return completer.future;
    }
}
