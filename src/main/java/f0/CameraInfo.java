/*
 * Holds a camera's id and the live data of its state, both fixed at construction and returned
 * unchanged by the getters.
 */
package f0;

import androidx.lifecycle.LiveData;

/** A camera's id and the live data of its state. */
public final class CameraInfo {
    private final String id;
    private final LiveData state;

    public CameraInfo(String id, LiveData state) {
        this.id = id;
        this.state = state;
    }

    public LiveData getCameraState() {
        return state;
    }

    public String getCameraId() {
        return id;
    }
}
