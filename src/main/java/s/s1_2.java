package s;

import android.graphics.Rect;

import c4.i;

/** Zooms by cropping the sensor area. */
public final class s1_2 {
    private final Rect sensor;
    public Rect a;

    public s1_2(Rect sensor) {
        this.sensor = sensor;
        this.a = new Rect(sensor);
    }

    public void c(float ratio, i completer) {
        if (ratio < 1.0f) {
            completer.b(new IllegalArgumentException("Zoom ratio " + ratio + " is below 1.0"));
            return;
        }
        int w = (int) (sensor.width() / ratio);
        int h = (int) (sensor.height() / ratio);
        int left = sensor.centerX() - w / 2;
        int top = sensor.centerY() - h / 2;
        a = new Rect(left, top, left + w, top + h);
        completer.a(null);
    }
}
