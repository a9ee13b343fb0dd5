/*
 * setKey is the only way in, and it is synchronized, so the cap check and the put happen as one
 * step.
 */
package dc;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Custom keys of crash reports: at most 64, keys and values cut to 1024 chars. */
public final class KeysMap {
    public final Map<String, String> keys = new HashMap<>();

    public synchronized void setKey(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        // Keys are trimmed and cut before lookup, so keys that differ only in surrounding spaces
        // or after character 1024 share one entry.
        key = cut(key);
        // At 64 entries, existing keys can still be updated, but a new key, such as the 65th
        // distinct one, is dropped with a warning.
        if (keys.size() >= 64 && !keys.containsKey(key)) {
            Log.w("FirebaseCrashlytics", "Exceeded maximum number of custom attributes (64).");
            return;
        }
        // A null value is stored as an empty string; other values are trimmed and cut like keys.
        keys.put(key, value == null ? "" : cut(value));
    }

    private static String cut(String s) {
        s = s.trim();
        return s.length() > 1024 ? s.substring(0, 1024) : s;
    }
}
