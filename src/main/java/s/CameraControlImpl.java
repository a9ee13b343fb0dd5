/*
 * Notifies registered capture callbacks: each one is handed to its recorded executor, which runs
 * its onUpdate.
 */
package s;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import f0.CameraCaptureCallback;

public final class CameraControlImpl {
    public final CameraCaptureCallbackSet callbackSet = new CameraCaptureCallbackSet();

    /** Updates the camera's requests and tells every registered callback, on its executor. */
    public void updateSessionConfigSynchronous() {
        // Iterates over a copy, so a callback added or removed meanwhile does not disturb the
        // loop; HashSet order is unspecified.
        for (CameraCaptureCallback callback : new ArrayList<>(callbackSet.callbacks)) {
            // A callback with no executor in the map gets null here and throws
            // NullPointerException on execute.
            Executor executor = callbackSet.executors.get(callback);
            executor.execute(callback::onUpdate);
        }
    }
}
