/*
 * Bundles the camera control, the crop-region zoom implementation, a mutable zoom state and an
 * observer of immutable zoom states.
 */
package b8;

import java.util.function.Consumer;

import j0.ImmutableZoomState;
import s.CameraControlImpl;
import s.CropRegionZoomImpl;
import s.ZoomStateImpl;

/** Zoom control: active is set while the camera is active. */
public final class ZoomControl {
    public boolean active;
    public final CameraControlImpl cameraControl;
    public final ZoomStateImpl zoomState = new ZoomStateImpl();
    public final CropRegionZoomImpl zoomImpl;
    private final Consumer<ImmutableZoomState> states;

    public ZoomControl(CameraControlImpl cameraControl, CropRegionZoomImpl zoomImpl, Consumer<ImmutableZoomState> states) {
        this.cameraControl = cameraControl;
        this.zoomImpl = zoomImpl;
        this.states = states;
    }

    /** Publishes a zoom state to the observer. */
    public void publishState(ImmutableZoomState state) {
        // The state is delivered synchronously on the caller's thread, so anything the consumer
        // throws reaches the caller.
        states.accept(state);
    }
}
