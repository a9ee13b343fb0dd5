/*
 * Carries one barcode detection as final fields; the corner array is stored as given, so its
 * points stay mutable.
 */
package support;

import android.graphics.Point;

/** A detected barcode: its format, raw value, value type and corner points (null if unknown). */
public final class BarcodeData {
    public final int format;
    public final String rawValue;
    public final int valueType;
    public final Point[] cornerPoints;

    public BarcodeData(int format, String rawValue, int valueType, Point[] cornerPoints) {
        this.format = format;
        this.rawValue = rawValue;
        this.valueType = valueType;
        this.cornerPoints = cornerPoints;
    }
}
