/*
 * Pairs a SharedPreferences store with an optional raw key set; both are stored exactly as given.
 */
package i5;

import android.content.SharedPreferences;

import java.util.Set;

// Stored preferences to migrate, limited to keys, or all of them when keys is null.
public final class SharedPreferencesWrapper {
    public final SharedPreferences preferences;
    public final Set keys;

    public SharedPreferencesWrapper(SharedPreferences preferences, Set keys) {
        this.preferences = preferences;
        this.keys = keys;
    }
}
