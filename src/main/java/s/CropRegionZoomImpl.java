/*
 * Computes a centred crop of the sensor rectangle for a zoom ratio. It completes with null on
 * success, or with an exception for any ratio below 1.
 */
package s;

import android.graphics.Rect;

import c4.Completer;

/** Zooms by cropping the sensor area. */
public final class CropRegionZoomImpl {
    private final Rect sensor;
    public Rect cropRect;

    public CropRegionZoomImpl(Rect sensor) {
        this.sensor = sensor;
        this.cropRect = new Rect(sensor);
    }

    public void setZoomRatio(float ratio, Completer completer) {
        // A ratio of exactly 1 keeps the full sensor area.
        if (ratio < 1.0f) {
            completer.setException(new IllegalArgumentException("Zoom ratio " + ratio + " is below 1.0"));
            return;
        }
        // Sizes are truncated to ints. For example, a sensor at 0,0,4000,3000 with ratio 2 gives w
        // 2000 and h 1500, so left is 2000-1000=1000, top is 1500-750=750, and the crop is
        // 1000,750,3000,2250.
        int w = (int) (sensor.width() / ratio);
        int h = (int) (sensor.height() / ratio);
        int left = sensor.centerX() - w / 2;
        int top = sensor.centerY() - h / 2;
        cropRect = new Rect(left, top, left + w, top + h);
        completer.set(null);
    }
}
