/*
 * Adds put and clear; clear empties the map but keeps its current capacity.
 */
package collection;

public final class MutableIntKeyMap extends IntKeyMap {
    public void put(int key, Object value) {
        set(key, value);
    }

    public void clear() {
        init(keys.length);
    }
}
