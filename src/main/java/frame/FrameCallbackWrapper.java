/*
 * Adapts a Runnable to Choreographer's frame callback: each doFrame call runs it and ignores the
 * frame time.
 */
package frame;

import android.view.Choreographer;

/** Runs a Runnable as a Choreographer frame callback. */
public final class FrameCallbackWrapper implements Choreographer.FrameCallback {
    private final Runnable runnable;

    public FrameCallbackWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
