/*
 * The key is fixed at construction and may be null.
 */
package slottable;

/** Wraps a value stored in the table; lookups match the wrapped key. */
public final class Entry {
    public final Object key;

    public Entry(Object key) {
        this.key = key;
    }
}
