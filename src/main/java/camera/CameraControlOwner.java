/*
 * Holds a single CameraControl created with the owner and always returns that same one.
 */
package camera;

public final class CameraControlOwner {
    public final CameraControl control = new CameraControl();

    public CameraControl getControl() {
        return control;
    }
}
