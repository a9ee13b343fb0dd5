/*
 * Value object for text layout settings: a TextPaint, a direction heuristic, a break strategy and
 * a hyphenation frequency. It is made either from separate values or by copying a platform
 * PrecomputedText.Params. Equality compares the paint's measured attributes, not paint identity,
 * so two paint objects configured alike give equal params. hashCode draws only on values that
 * equals also compares, and toString lists them along with the paint's font variation settings.
 */
package app.text.precomputed;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
        // From Q on, the same values also go through a platform Params builder via
        // PrecomputedTextCompat; below Q the fields are only stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PrecomputedTextCompat.buildParams(PrecomputedTextCompat.newParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDir));
        }
        this.textPaint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TextLayoutParams) {
            TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
            // The two ints are compared first, so a different break strategy or hyphenation
            // frequency returns false before any paint getter is called.
            if (this.breakStrategy == textLayoutParams.breakStrategy && this.hyphenationFrequency == textLayoutParams.hyphenationFrequency) {
                Paint paint = this.textPaint;
                // Two distinct paints with the same size, scale, skew, spacing, feature settings,
                // flags and elegant text height pass this check.
                if (paint.getTextSize() == textLayoutParams.textPaint.getTextSize() && paint.getTextScaleX() == textLayoutParams.textPaint.getTextScaleX() && paint.getTextSkewX() == textLayoutParams.textPaint.getTextSkewX() && paint.getLetterSpacing() == textLayoutParams.textPaint.getLetterSpacing() && TextUtils.equals(paint.getFontFeatureSettings(), textLayoutParams.textPaint.getFontFeatureSettings()) && paint.getFlags() == textLayoutParams.textPaint.getFlags() && paint.isElegantTextHeight() == textLayoutParams.textPaint.isElegantTextHeight()) {
                    // Locale lists are compared by value with equals, so two distinct lists
                    // holding the same locales match.
                    if (!paint.getTextLocales().equals(textLayoutParams.textPaint.getTextLocales())) {
                        return false;
                    }
                    // Typefaces match when both are null or equal by equals, but the direction
                    // heuristic must be the very same instance, not merely an equal one.
                    return (paint.getTypeface() == null ? textLayoutParams.textPaint.getTypeface() == null : paint.getTypeface().equals(textLayoutParams.textPaint.getTypeface())) && this.textDirection == textLayoutParams.textDirection;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        TextPaint textPaint = this.textPaint;
        // Font feature settings are left out of the hash although equals compares them, so params
        // that differ only there are unequal yet share a hash. Every hashed value is one that
        // equals checks.
        return Objects.hash(Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
    }

    @Override
    public final String toString() {
        // The output is a brace-wrapped list, for example {textSize=14.0, textScaleX=1.0, ...},
        // followed by direction, break strategy and hyphenation frequency.
        StringBuilder sb = new StringBuilder("{");
        TextPaint textPaint = this.textPaint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + textPaint.getTextLocales());
        sb.append(", typeface=" + textPaint.getTypeface());
        sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the four values straight from a platform Params and, unlike the other constructor,
     * runs no SDK check and builds nothing.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
