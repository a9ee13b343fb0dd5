/*
 * Static factory for preference keys made from a name; the private constructor prevents instances.
 */
package s8;

import k5.PreferenceKey;

public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static PreferenceKey stringSetKey(String name) {
        return new PreferenceKey(name);
    }
}
