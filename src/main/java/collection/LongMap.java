/*
 * Thin subclass of LongSparseArray that adds only constructors, a default one and one with an
 * initial capacity.
 */
package collection;

import android.util.LongSparseArray;

/** Map from long keys to values. */
public class LongMap<T> extends LongSparseArray<T> {
    public LongMap() {
        super();
    }

    public LongMap(int capacity) {
        super(capacity);
    }
}
