/*
 * Compat holder for a capture session and its handler params, passing both unchanged to
 * CompatHolder.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import compat.CompatHolder;

/** From API 28 the session runs its callbacks on its own executor, so no handler params are needed. */
public class CaptureSessionApi28 extends CompatHolder {
    public CaptureSessionApi28(CameraCaptureSession session, HandlerParams params) {
        super(session, params);
    }
}
