/*
 * Holds one table snapshot, group records plus data slots, and hands out cursors over it, counting
 * each one in readers.
 */
package slottable;

/**
 * A snapshot of the groups and their data. Five ints a group: key, flags, parent, size (the
 * group and its descendants) and the start of its data; NodeUtils.HAS_ENTRY in the flags means
 * the group's entry sits first in its data.
 */
public final class Index {
    public final int[] groups;
    public final Object[] data;
    public final int size;
    public final int dataEnd;
    public int readers;

    public Index(int[] groups, Object[] data, int dataEnd) {
        this.groups = groups;
        this.data = data;
        // Five ints per group, so a 20-int array gives 4 groups; any leftover ints are dropped.
        this.size = groups.length / 5;
        this.dataEnd = dataEnd;
    }

    public Cursor cursor() {
        this.readers++;
        return new Cursor(this);
    }
}
