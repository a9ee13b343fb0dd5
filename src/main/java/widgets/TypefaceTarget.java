/*
 * Wraps one text view so that a font loaded elsewhere can be applied to it with a single call.
 */
package widgets;

import android.graphics.Typeface;
import android.widget.TextView;

// The text view a loaded font is applied to.
public final class TypefaceTarget {
    public final TextView view;

    public TypefaceTarget(TextView view) {
        this.view = view;
    }

    public void applyTypeface(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
