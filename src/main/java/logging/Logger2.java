/*
 * Static pass-throughs to android.util.Log at debug and error level, with tags the caller chooses.
 */
package logging;

import android.util.Log;

public class Logger2 {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
