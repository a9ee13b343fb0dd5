/*
 * Stores the capture callback typed as Object, so users must cast it back to
 * CameraCaptureSession.CaptureCallback before calling it.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;

// Holds the capture callback that posted capture events are delivered to.
public final class CaptureCallbackWrapper {
    public final Object callback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
