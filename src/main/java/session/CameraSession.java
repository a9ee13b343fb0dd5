/*
 * Keeps the capture listeners and the last timestamp. Each completed capture is offered to every
 * listener, and a listener that returns true is removed, so a one-shot wait such as
 * SessionResolver ends after its first match.
 */
package session;

import java.util.ArrayList;

import camera.CameraListener;

public final class CameraSession {
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    // Hands a finished capture to the listeners; those that return true are removed.
    public void onCaptureCompleted(long captureTimestamp) {
        // A copy is iterated, so removing listeners from the set inside the loop is allowed.
        for (CameraListener listener : new ArrayList<>(callbackRegistry.callbackSet)) {
            if (listener.onCaptureCompleted(captureTimestamp)) {
                callbackRegistry.callbackSet.remove(listener);
            }
        }
    }
}
