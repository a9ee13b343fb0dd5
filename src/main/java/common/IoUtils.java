/*
 * Stream helpers: readString copies a stream fully into memory and decodes it, while closeOrLog
 * closes anything closeable and turns a close failure into a log entry instead of an exception.
 */
package common;

import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class IoUtils {
    private IoUtils() {
    }

    /** Reads the stream to its end as UTF-8 text. */
    public static String readString(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoding once at the end keeps multi-byte characters that straddle two 8192-byte reads
        // intact; an empty stream gives an empty string, and the stream is left open.
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /** Closes the stream if there is one; a failure to close is logged with the message. */
    public static void closeOrLog(Closeable closeable, String message) {
        // A null closeable is a no-op.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
