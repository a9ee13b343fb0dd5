/*
 * Bridges SettableResult and ResultSink onto one CompletableFuture: set and setResult complete it
 * normally, and setException and setError complete it exceptionally. Callers of either interface
 * can then wait on it through the future's own methods.
 */
package threads;

import java.util.concurrent.CompletableFuture;

import completion.SettableResult;
import signals.ResultSink;

// A task completed from outside, with a result or an exception; only the first completion counts.
public final class SettableTask extends CompletableFuture<Object> implements SettableResult, ResultSink {
    @Override
    public void set(Object value) {
        complete(value);
    }

    @Override
    public void setException(Exception error) {
        completeExceptionally(error);
    }

    @Override
    public void setResult(Object result) {
        complete(result);
    }

    @Override
    public void setError(Exception error) {
        completeExceptionally(error);
    }
}
