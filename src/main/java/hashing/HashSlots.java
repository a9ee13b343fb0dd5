/*
 * Builds a fixed open-addressing set from the given elements by linear probing. slots holds the
 * elements and ctrl holds one control byte for each slot. An element equal to one already stored
 * is skipped, so duplicates are kept once.
 */
package hashing;

import java.util.Arrays;
import java.util.Objects;

/**
 * An open-addressing hash set. ctrl holds one byte a slot, eight a word: 0x80 empty, below 0x80
 * full (seven bits of the hash), 0xFF the end marker after the last slot. The last word is never
 * read.
 */
public final class HashSlots {
    public final Object[] slots;
    public final long[] ctrl;

    public HashSlots(Object... elements) {
        int capacity = 7;
        // Capacity stays at 2^k-1 and grows until capacity minus capacity/8 covers the element
        // count: 7 elements fit into 7 slots, while 8 elements give 15.
        while (capacity - capacity / 8 < elements.length) {
            capacity = capacity * 2 + 1;
        }
        this.slots = new Object[capacity];
        // Words for capacity bytes plus the end marker; capacity 7 gives 2 words.
        this.ctrl = new long[(capacity + 15) / 8];
        Arrays.fill(this.ctrl, 0x8080808080808080L);
        // Sets the byte right after the last slot to the end marker.
        setCtrl(capacity, 0xFF);
        elements:
        for (Object element : elements) {
            // Multiplies the hash by a fixed constant; its high bits pick the start slot and its
            // low seven bits go into ctrl.
            int hash = Objects.hashCode(element) * -862048943;
            // The unsigned shift keeps the index non-negative before the modulo.
            int i = (hash >>> 7) % capacity;
            // A byte below 0x80 means a full slot; probing wraps around until it finds an empty
            // byte or an equal element.
            while ((this.ctrl[i >> 3] >>> ((i & 7) << 3) & 0xFF) < 0x80) {
                if (Objects.equals(this.slots[i], element)) {
                    continue elements;
                }
                i = (i + 1) % capacity;
            }
            this.slots[i] = element;
            setCtrl(i, hash & 0x7F);
        }
    }

    private void setCtrl(int i, int value) {
        int shift = (i & 7) << 3;
        // Clears slot i's byte inside its word and ORs in the new value; byte i sits at bits
        // 8*(i%8) of word i/8.
        this.ctrl[i >> 3] = this.ctrl[i >> 3] & ~(0xFFL << shift) | ((long) value << shift);
    }
}
