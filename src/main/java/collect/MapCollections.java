/*
 * Static map helpers: sizing a hash map in advance, copying in iteration order, and reading a key
 * that must be present.
 */
package collect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** Map helpers that compiled Kotlin code calls. */
public class MapCollections {
    protected MapCollections() {
    }

    /** A hash map capacity that holds expectedSize entries without resizing. */
    public static int capacity(int expectedSize) {
        if (expectedSize < 3) {
            // Small sizes just add one; for example 2 gives 3.
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // Divides by the 0.75 load factor and adds one, so 12 gives 17; from 2^30 upward the
            // largest int is returned instead.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static <K, V> Map<K, V> copyMap(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    public static <K, V> V getValue(K key, Map<K, V> map) {
        V value = map.get(key);
        // A key mapped to null returns null; only a key that is absent throws.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
