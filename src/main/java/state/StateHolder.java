/*
 * Stores one value in an AtomicReference with null mapped to a sentinel. getValue unwraps the
 * sentinel, and compareAndSet compares wrapped values by equals rather than identity.
 */
package state;

import internal.Sentinels;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/** An observable value, changed by compare-and-set; null is kept as Sentinels.NULL_VALUE. */
public final class StateHolder {
    private final AtomicReference<Object> state;

    public StateHolder(Object initial) {
        // Wrapping null means the reference never holds null, and getValue turns the marker back.
        state = new AtomicReference<>(initial == null ? Sentinels.NULL_VALUE : initial);
    }

    public Object getValue() {
        Object value = state.get();
        return value == Sentinels.NULL_VALUE ? null : value;
    }

    /** Both values come wrapped; an equal current value counts as the expected one. */
    public boolean compareAndSet(Object expect, Object update) {
        // Retries because another thread may swap in an equal but distinct object between the read
        // and the set; the next pass re-checks equality against it.
        while (true) {
            Object current = state.get();
            if (!Objects.equals(current, expect)) {
                return false;
            }
            if (state.compareAndSet(current, update)) {
                return true;
            }
        }
    }
}
