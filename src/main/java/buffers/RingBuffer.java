/*
 * Holds a fixed-size slot array; a negative capacity makes array creation throw.
 */
package buffers;

/** A fixed number of slots reused in turn. */
public final class RingBuffer {
    public final Object[] slots;

    public RingBuffer(int capacity) {
        this.slots = new Object[capacity];
    }
}
