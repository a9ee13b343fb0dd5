/*
 * Holds up to size objects for reuse; unused slots are null.
 */
package pools;

/** Room for a fixed number of objects kept for reuse. */
public final class ObjectPool {
    public final Object[] free;

    public ObjectPool(int size) {
        this.free = new Object[size];
    }
}
