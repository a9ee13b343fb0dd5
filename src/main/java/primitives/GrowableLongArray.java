/*
 * Starts empty with room for capacity longs; entries at index size and above are not part of the
 * list.
 */
package primitives;

/** A list of longs: the first size elements of content. */
public final class GrowableLongArray {
    public long[] content;
    public int size;

    public GrowableLongArray(int capacity) {
        this.content = new long[capacity];
    }
}
