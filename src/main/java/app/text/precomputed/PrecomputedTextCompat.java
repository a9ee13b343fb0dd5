/*
 * Static wrappers that create a PrecomputedText.Params.Builder from a paint and call build on it,
 * discarding the result.
 */
package app.text.precomputed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextCompat {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
