/*
 * Sets a text paint's alpha from a fractional opacity.
 */
package t3;

import android.text.TextPaint;

public final class ShaderUtils {
    /** Sets the paint's alpha from a fraction clamped to 0..1; NaN leaves it alone. */
    public static void applyFraction(TextPaint paint, float fraction) {
        if (!Float.isNaN(fraction)) {
            // 0.5 gives round(127.5), which is 128; 1.7 clamps to 1 and gives 255.
            paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, fraction)) * 255));
        }
    }
}
