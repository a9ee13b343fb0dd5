/*
 * Builds a canvas transform by pre-concatenation: translate(10,0) followed by scale(2,2) maps the
 * point (1,0) to (12,0).
 */
package graphics;

import android.graphics.Matrix;

/** A canvas's current transform; later drawing is mapped through it. */
public final class DrawCanvas {
    public final Matrix matrix = new Matrix();

    public void translate(float dx, float dy) {
        matrix.preTranslate(dx, dy);
    }

    public void scale(float sx, float sy) {
        matrix.preScale(sx, sy);
    }
}
