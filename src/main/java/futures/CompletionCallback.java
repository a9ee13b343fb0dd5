/*
 * Callback for an outcome: onSuccess gets the value, onFailed the error.
 */
package futures;

public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailed(Throwable throwable);
}
