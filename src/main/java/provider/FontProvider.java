/*
 * Queries a font ContentProvider by authority, with the query as the selection argument, and turns
 * the first row it returns into a FontResult.
 */
package provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import fonts.FontResult;

/** Asks the host's font provider (a ContentProvider under authority) for the font named by query. */
public final class FontProvider {
    private final String authority;
    private final String query;

    public FontProvider(String authority, String query) {
        this.authority = authority;
        this.query = query;
    }

    /** The first font the provider lists; result code 1 (font not found) when it lists none. */
    public FontResult fetch(Context context) {
        Uri base = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build();
        // try-with-resources calls close only on a non-null cursor, so a null query result still
        // reaches the check below.
        try (Cursor cursor = context.getContentResolver().query(base,
                new String[] {"_id", "result_code"}, "query = ?", new String[] {query}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return new FontResult(null, 1);
            }
            int codeColumn = cursor.getColumnIndex("result_code");
            // A provider without a result_code column reports code 0.
            int code = codeColumn < 0 ? 0 : cursor.getInt(codeColumn);
            // _id is required; getColumnIndexOrThrow throws IllegalArgumentException when the
            // column is missing.
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            return new FontResult(ContentUris.withAppendedId(base, id), code);
        }
    }
}
