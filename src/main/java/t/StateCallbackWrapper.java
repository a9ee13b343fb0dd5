/*
 * Keeps a camera capture session state callback in one final field set at construction.
 */
package t;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps a session state callback. */
public final class StateCallbackWrapper {
    public final CameraCaptureSession.StateCallback wrappedCallback;

    public StateCallbackWrapper(CameraCaptureSession.StateCallback wrappedCallback) {
        this.wrappedCallback = wrappedCallback;
    }
}
