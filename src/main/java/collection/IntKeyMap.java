/*
 * Int-keyed open-addressing map: keys and values sit in parallel arrays, and a control byte per
 * slot marks it empty or full. find probes forward from the hashed slot until it meets an empty
 * byte; set overwrites a found key, or otherwise grows the table when it is 7/8 full and then
 * inserts.
 */
package collection;

import java.util.Arrays;

/**
 * A hash map from int keys, linear probing. metadata holds a control byte a slot, eight a word:
 * 0x80 empty, below 0x80 full (7 hash bits), 0xFF after the last slot. Capacity is 2^n - 1, so a
 * scan of all words but the last reads every slot.
 */
public class IntKeyMap {
    public int[] keys;
    public Object[] values;
    public long[] metadata;
    private int size;

    public IntKeyMap() {
        init(7);
    }

    final void init(int capacity) {
        keys = new int[capacity];
        values = new Object[capacity];
        metadata = emptyMetadata(capacity);
        size = 0;
    }

    static long[] emptyMetadata(int capacity) {
        // For capacity 7 this makes two words, and byte 7 of word 0 (slot 7) becomes 0xFF while
        // slots 0 to 6 stay empty.
        long[] metadata = new long[(capacity + 15) / 8];
        Arrays.fill(metadata, 0x8080808080808080L);
        metadata[capacity >> 3] |= 0x7FL << ((capacity & 7) << 3);
        return metadata;
    }

    static int control(long[] metadata, int slot) {
        // For example slot 10 reads byte 2 of word 1, a shift of 16.
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    static void setControl(long[] metadata, int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = metadata[slot >> 3] & ~(0xFFL << shift) | ((long) value << shift);
    }

    private int find(int key) {
        // The unsigned shift keeps the index non-negative; full slots are matched on the key
        // itself, and the stored hash bits are never compared.
        int slot = ((key * -862048943) >>> 7) % keys.length;
        // The loop always ends because growth keeps a slot empty: with 7 slots, an insert at size
        // 6 grows first, so at most 6 slots are full.
        for (int c; (c = control(metadata, slot)) != 0x80; slot = (slot + 1) % keys.length) {
            if (c < 0x80 && keys[slot] == key) {
                return slot;
            }
        }
        return -1;
    }

    public boolean containsKey(int key) {
        return find(key) >= 0;
    }

    public Object get(int key) {
        int slot = find(key);
        return slot < 0 ? null : values[slot];
    }

    final void set(int key, Object value) {
        int slot = find(key);
        if (slot < 0) {
            if (size >= keys.length * 7 / 8) {
                int[] oldKeys = keys;
                Object[] oldValues = values;
                long[] oldMetadata = metadata;
                // Growth goes 7, 15, 31 and keeps the 2^n - 1 form; reinserting the old full slots
                // cannot trigger growth again at the new size.
                init(keys.length * 2 + 1);
                for (int i = 0; i < oldKeys.length; i++) {
                    if (control(oldMetadata, i) < 0x80) {
                        set(oldKeys[i], oldValues[i]);
                    }
                }
            }
            int hash = key * -862048943;
            slot = (hash >>> 7) % keys.length;
            // The key is known to be absent, so the first non-full slot is taken; the modulo keeps
            // the sentinel slot out of reach.
            while (control(metadata, slot) < 0x80) {
                slot = (slot + 1) % keys.length;
            }
            keys[slot] = key;
            setControl(metadata, slot, hash & 0x7F);
            size++;
        }
        // An existing key keeps its slot and the size; only its value changes.
        values[slot] = value;
    }
}
