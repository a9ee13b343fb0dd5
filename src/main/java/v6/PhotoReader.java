/*
 * Checks that a picked content URI opens and has data, then reports its path, web path and format
 * in a JSObject.
 */
package v6;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.getcapacitor.JSObject;

import java.io.IOException;
import java.io.InputStream;

/** The camera plugin's handling of picked photos. */
public final class PhotoReader {
    private final Context context;

    public PhotoReader(Context context) {
        this.context = context;
    }

    /** Describes a picked photo, or gives an "error" when it cannot be read. */
    public JSObject processPickedImage(Uri uri) {
        JSObject photo = new JSObject();
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            // Reading one byte proves there is content; an empty or unopenable stream gets the
            // error object.
            if (in == null || in.read() < 0) {
                return photo.put("error", "Unable to process image");
            }
        } catch (IOException e) {
            // An I/O failure while opening, reading or closing gets the same error object.
            return photo.put("error", "Unable to process image");
        }
        String type = resolver.getType(uri);
        // The MIME subtype when the resolver knows the type, so image/jpeg gives jpeg; otherwise
        // the URI's file extension.
        String format = type != null ? type.substring(type.indexOf('/') + 1)
                : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        // path and webPath both carry the URI string unchanged.
        return photo.put("path", uri.toString()).put("webPath", uri.toString()).put("format", format);
    }
}
