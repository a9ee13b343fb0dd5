/*
 * Adapts a LiveData Observer to a Consumer, passing each changed value straight to the callback.
 */
package camera;

import java.util.function.Consumer;

import androidx.lifecycle.Observer;

// Observer that hands each value to a callback.
public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Consumer<Object> callback;

    public ObserverAdapter(int kind, Consumer<Object> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        // Null values are passed on too; the consumer decides what to do with them.
        callback.accept(value);
    }
}
