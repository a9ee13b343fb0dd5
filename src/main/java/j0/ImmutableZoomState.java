/*
 * Snapshot of a zoom ratio; create copies the ratio out of a ZoomStateImpl, so later changes to
 * that state leave the copy unchanged.
 */
package j0;

import s.ZoomStateImpl;

/** An immutable zoom state. */
public final class ImmutableZoomState {
    public final float zoomRatio;

    public ImmutableZoomState(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public static ImmutableZoomState create(ZoomStateImpl state) {
        return new ImmutableZoomState(state.zoomRatio);
    }
}
