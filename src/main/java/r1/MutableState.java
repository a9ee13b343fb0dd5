/*
 * Holds one value, and every write bumps the shared Snapshots counter so that LazyValue instances
 * recompute on their next read.
 */
package r1;

public final class MutableState {
    /**
     * Volatile, so a write on one thread is seen by readers on other threads without locking.
     */
    private volatile Object value;

    MutableState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
        Snapshots.version.incrementAndGet();
    }
}
