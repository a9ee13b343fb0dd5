/*
 * Holds the current zoom ratio, which starts at 1; setZoomRatio stores any value without checking
 * its range.
 */
package s;

/** The current zoom state. */
public final class ZoomStateImpl {
    public float zoomRatio = 1.0f;

    public void setZoomRatio(float ratio) {
        zoomRatio = ratio;
    }
}
