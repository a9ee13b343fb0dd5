/*
 * Holds the head, tail and size of a linked entry list and finds entries by key.
 */
package collections;

// Insertion-ordered map kept as a doubly linked list from head to tail.
public final class LinkedEntryMap {
    public LinkedEntry head;
    public LinkedEntry tail;
    public int size;

    public LinkedEntry getEntry(Object key) {
        for (LinkedEntry entry = head; entry != null; entry = entry.next) {
            // Scans from the head calling each stored key's equals; the first match wins, and null
            // means no match.
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
