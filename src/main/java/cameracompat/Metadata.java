/*
 * Thin wrapper over CameraCharacteristics whose generic get passes the key through and returns the
 * typed value.
 */
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

public final class Metadata {
    public final CameraCharacteristics characteristics;

    public Metadata(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        // Gives null when the camera does not provide that key.
        return this.characteristics.get(key);
    }
}
