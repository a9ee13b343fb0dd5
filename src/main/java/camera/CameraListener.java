/*
 * Single-method capture callback that receives each capture's timestamp as a long.
 */
package camera;

// Told of each finished capture; returns true when it needs no more results.
public interface CameraListener {
    boolean onCaptureCompleted(long timestamp);
}
