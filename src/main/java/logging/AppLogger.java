/*
 * Static wrappers that log errors and warnings under the App tag; instances carry only a kind
 * number, which these methods never read.
 */
package logging;

import android.util.Log;

/** The app's log; an instance stands for the calls of platforms before API 28. */
public final class AppLogger {
    private static final String TAG = "App";
    public final int kind;

    public AppLogger(int kind) {
        this.kind = kind;
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
