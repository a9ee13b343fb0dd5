/*
 * Wraps a surface for a renderer. getSurface hands out the surface and records the executor and
 * listener for closing, and requestClose then posts a task built from this target and that
 * listener to the recorded executor. Until getSurface has run, requestClose does nothing.
 */
package rendering;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.compat.FileOperation;
import functions.EventConsumer;

// An output surface handed to a renderer, which is asked to let go of it on requestClose().
public final class OutputTarget {
    public final Surface surface;
    public final AtomicReference<EventConsumer> closeListener = new AtomicReference<>();
    public Executor closeExecutor;

    public OutputTarget(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, EventConsumer listener) {
        // The executor is stored before the listener is set, so requestClose, which tests the
        // atomic listener, also sees the executor that came with it.
        closeExecutor = executor;
        closeListener.set(listener);
        return surface;
    }

    public void requestClose() {
        // A second call to getSurface replaces both the listener and the executor, so only the
        // latest caller is notified.
        if (closeListener.get() != null) {
            closeExecutor.execute(new FileOperation(19, this, closeListener));
        }
    }
}
