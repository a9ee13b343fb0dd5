/*
 * Immutable pair of a font file's Uri and a result code; FontRequestMetadataLoader builds a
 * typeface only when the code is the OK value.
 */
package fonts;

import android.net.Uri;

/** One font a font provider answered with: its file and the provider's result code (0 is OK). */
public final class FontResult {
    public final Uri uri;
    public final int resultCode;

    public FontResult(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
