/*
 * Each getter reports one property of a detected barcode; the interface has no setters.
 */
package platform;

import android.graphics.Point;
import android.graphics.Rect;

/** What the platform's barcode scanner reports of a barcode. */
public interface PlatformCallback {
    int getFormat();

    String getLabel();

    int getPriority();

    Point[] getCornerPoints();

    Rect getBoundingBox();
}
