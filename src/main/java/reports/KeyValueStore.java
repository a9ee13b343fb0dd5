/*
 * Writes boolean flags to shared preferences with apply, which updates memory at once and writes
 * to disk asynchronously.
 */
package reports;

import android.content.SharedPreferences;

// Boolean flags kept in shared preferences.
public final class KeyValueStore {
    public final SharedPreferences preferences;

    public KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setFlag(String key, Boolean value) {
        // The value is unboxed, so a null Boolean throws NullPointerException before any edit is
        // stored.
        preferences.edit().putBoolean(key, value).apply();
    }
}
