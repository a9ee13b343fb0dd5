/*
 * Holds a result callback fixed at construction.
 */
package f0;

public final class CallbackHolder {
    public final ResultCallback callback;

    public CallbackHolder(ResultCallback callback) {
        this.callback = callback;
    }
}
