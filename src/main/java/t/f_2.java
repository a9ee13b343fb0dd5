package t;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps a session state callback. */
public final class f_2 {
    public final CameraCaptureSession.StateCallback a;

    public f_2(CameraCaptureSession.StateCallback a) {
        this.a = a;
    }
}
