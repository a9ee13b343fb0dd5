/*
 * Subclasses supply onUpdate; nothing else is defined here.
 */
package f0;

/** A camera callback; onUpdate runs on each update of the camera's requests. */
public abstract class CameraCaptureCallback {
    public abstract void onUpdate();
}
