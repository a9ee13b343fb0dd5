/*
 * Caches a supplier's result against the global write counter in Snapshots and recomputes it
 * whenever a MutableState write has bumped that counter.
 */
package r1;

import java.util.function.Supplier;

/** A value computed on first read and again on the first read after any state write. */
public final class LazyValue {
    public final Supplier calculation;
    /**
     * Starts at -1, which the counter never reaches because it starts at 0 and the shown code only
     * increments it, so the first read always computes.
     */
    private long computedAt = -1;
    private Object value;

    public LazyValue(Supplier calculation) {
        this.calculation = calculation;
    }

    /**
     * Synchronized, so two threads never run the calculation at once. If a write lands while the
     * calculation runs, the result is tagged with the older version and the next read recomputes
     * it.
     */
    public synchronized Object getValue() {
        long version = Snapshots.version.get();
        if (version != this.computedAt) {
            this.value = this.calculation.get();
            this.computedAt = version;
        }
        return this.value;
    }
}
