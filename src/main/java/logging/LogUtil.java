/*
 * Non-instantiable helper whose one method logs a message and its throwable at error level.
 */
package logging;

import android.util.Log;

// Logs the bridge's errors under the "Capacitor" tag.
public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Capacitor", message, error);
    }
}
