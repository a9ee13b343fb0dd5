/*
 * Reads groups from an Index's flat slot array, five ints per group: the second int holds flags
 * and the fifth is the entry's index into data. close lowers the index's reader count only once.
 */
package slottable;

public final class Cursor {
    public final Index index;
    public final int[] slots;
    public final int nodeCount;
    public final int tailEnd;
    public boolean closed;

    Cursor(Index index) {
        this.index = index;
        this.slots = index.groups;
        this.nodeCount = index.size;
        this.tailEnd = index.dataEnd;
    }

    public boolean hasEntry(int group) {
        // Group 2, for example, reads slots[11].
        return (this.slots[group * 5 + 1] & NodeUtils.HAS_ENTRY) != 0;
    }

    public Object entryAt(int group) {
        return this.index.data[this.slots[group * 5 + 4]];
    }

    public Object valueAt(int group, int offset) {
        return this.index.data[NodeUtils.offsetOf(this.slots, group) + offset];
    }

    public void close() {
        if (!this.closed) {
            this.closed = true;
            // Guarded by closed, so repeated calls to close lower readers only once.
            this.index.readers--;
        }
    }
}
