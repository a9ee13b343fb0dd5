/*
 * Delivers a value to an ActivityLauncher: run passes the stored value to launch, whatever the
 * kind.
 */
package s;

import qb.ActivityLauncher;

// Hands a posted outcome to the waiting callback: kind 9 carries a result, kind 10 the exception
// that replaced it; the callback tells them apart by type.
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final ActivityLauncher callback;
    public final Object value;

    public ResultRunnable(int kind, ActivityLauncher callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.launch(value);
    }
}
