/*
 * Opens font files through the content resolver and turns the first usable one into a Typeface in
 * the given style.
 */
package support;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import fonts.FontResult;

/** Builds typefaces from the files a font provider serves. */
public class TypefaceImpl {
    /** A typeface from the first font with result code 0, in the given style; null when none opens. */
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        for (FontResult font : fonts) {
            // Fonts with a nonzero result code are skipped, so later ones still get a chance.
            if (font.resultCode != 0) {
                continue;
            }
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(font.uri, "r")) {
                if (fd == null) {
                    // A null descriptor or an I/O error ends the search at once; later fonts are
                    // not tried.
                    return null;
                }
                return Typeface.create(new Typeface.Builder(fd.getFileDescriptor()).build(), style);
            } catch (IOException e) {
                return null;
            }
        }
        // Reached when no font has result code 0, including an empty array.
        return null;
    }
}
