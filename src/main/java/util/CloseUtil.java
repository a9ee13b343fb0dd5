/*
 * Closes resources without throwing I/O failures.
 */
package util;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtil {
    private CloseUtil() {
    }

    // Closes c when there is one; a failure to close is logged with message, not thrown.
    public static void closeOrLog(Closeable c, String message) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            // Only IOException is caught and logged at error level; runtime exceptions from close
            // still propagate.
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
