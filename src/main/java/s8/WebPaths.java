/*
 * Builds a web path from host plus a fixed prefix: a content Uri adds its authority and path, and
 * any other Uri uses only its path.
 */
package s8;

import android.content.Context;
import android.net.Uri;

// Maps a local file or content Uri to the path the web view loads it from under host.
public final class WebPaths {
    private WebPaths() {
    }

    public static String toWebPath(Context context, String host, Uri uri) {
        // The scheme check is case-sensitive, and a null scheme takes the file branch.
        if ("content".equals(uri.getScheme())) {
            return host + "/_capacitor_content_/" + uri.getAuthority() + uri.getPath();
        }
        return host + "/_capacitor_file_" + uri.getPath();
    }
}
