package b8;

import java.util.function.Consumer;

import j0.a_2;
import s.CameraControlImpl;
import s.CropRegionZoomImpl;
import s.ZoomStateImpl;

/** Zoom control: a is set while the camera is active. */
public final class p_2 {
    public boolean a;
    public final CameraControlImpl b;
    public final ZoomStateImpl d = new ZoomStateImpl();
    public final CropRegionZoomImpl f;
    private final Consumer<a_2> states;

    public p_2(CameraControlImpl b, CropRegionZoomImpl f, Consumer<a_2> states) {
        this.b = b;
        this.f = f;
        this.states = states;
    }

    /** Publishes a zoom state to the observer. */
    public void c(a_2 state) {
        states.accept(state);
    }
}
