/*
 * Holds the preferences, key, separator and items object it was built with; all four are fixed at
 * construction, and nothing here reads or writes the preferences.
 */
package com.getcapacitor;

import android.content.SharedPreferences;

// Preferences entry written from items (a deque of strings), or an owner of a session map in items.
public final class SharedPreferencesQueue {
    public final SharedPreferences sharedPreferences;
    public final String queueName;
    public final String itemSeparator;
    public final Object items;

    public SharedPreferencesQueue(SharedPreferences prefs, String key, String separator, Object items) {
        sharedPreferences = prefs;
        queueName = key;
        itemSeparator = separator;
        this.items = items;
    }
}
