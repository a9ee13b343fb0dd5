/*
 * Fixed after construction: the constructor sizes a 2^n - 1 table from the pair count and inserts
 * pairs with the same probing as IntKeyMap, and get probes until an empty slot.
 */
package collection;

import java.util.Objects;

/** A fixed hash map from keys to values, laid out like IntKeyMap. */
public final class KeyMap {
    public final Object[] keys;
    public final Object[] values;
    public final long[] metadata;

    /** Takes keys and values in turn; a repeated key keeps its last value. */
    public KeyMap(Object... keysAndValues) {
        int capacity = 7;
        // Doubles until 7/8 of the slots cover the pairs; 7 pairs find 7 slots too few (they hold
        // 6), so 15 is used.
        while (capacity * 7 / 8 < keysAndValues.length / 2) {
            capacity = capacity * 2 + 1;
        }
        keys = new Object[capacity];
        values = new Object[capacity];
        metadata = IntKeyMap.emptyMetadata(capacity);
        // A trailing key without a value, from an odd argument count, is ignored.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            int hash = Objects.hashCode(keysAndValues[i]) * -862048943;
            int slot = (hash >>> 7) % capacity;
            // Stops at an empty slot or at the same key, so a repeated key overwrites in place.
            while (IntKeyMap.control(metadata, slot) < 0x80 && !Objects.equals(keys[slot], keysAndValues[i])) {
                slot = (slot + 1) % capacity;
            }
            keys[slot] = keysAndValues[i];
            values[slot] = keysAndValues[i + 1];
            IntKeyMap.setControl(metadata, slot, hash & 0x7F);
        }
    }

    public Object get(Object key) {
        int slot = ((Objects.hashCode(key) * -862048943) >>> 7) % keys.length;
        for (int c; (c = IntKeyMap.control(metadata, slot)) != 0x80; slot = (slot + 1) % keys.length) {
            if (c < 0x80 && Objects.equals(keys[slot], key)) {
                return values[slot];
            }
        }
        // A missing key and a key mapped to null both give null.
        return null;
    }
}
