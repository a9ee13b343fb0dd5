/*
 * Wraps a map of preference values supplied by the caller; put writes through to that map unless
 * the instance is frozen.
 */
package k5;

import java.util.Map;

// Preference values by key; a frozen instance refuses changes.
public final class PreferencesData {
    private final Map<PreferenceKey, Object> values;
    private final boolean frozen;

    public PreferencesData(Map<PreferenceKey, Object> values, boolean frozen) {
        this.values = values;
        this.frozen = frozen;
    }

    public Map<PreferenceKey, Object> getValues() {
        // Returns the stored map itself, not a copy; the frozen check guards only put.
        return values;
    }

    public void put(PreferenceKey key, Object value) {
        if (frozen) {
            throw new IllegalStateException("Do not mutate preferences once returned to DataStore.");
        }
        values.put(key, value);
    }
}
