/*
 * Creates MutableState objects and holds the global version counter that they increment on every
 * write.
 */
package r1;

import java.util.concurrent.atomic.AtomicLong;

public final class Snapshots {
    /** Counts state writes, so derived values know when to recompute. */
    public static final AtomicLong version = new AtomicLong();

    /**
     * This is the way to create MutableState from outside the package, because its constructor is
     * package-private.
     */
    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }
}
