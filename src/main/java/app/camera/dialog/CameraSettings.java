/*
 * source is mutable and starts at 0, which is neither of the two listed sources; host is fixed for
 * each instance.
 */
package app.camera.dialog;

// Settings of a camera request: where the picture comes from (2 camera, 3 photos) and the web
// host that captured files are served under.
public final class CameraSettings {
    public final String host;
    public int source;

    public CameraSettings(String host) {
        this.host = host;
    }
}
