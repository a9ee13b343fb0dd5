/*
 * Collects one value from each pending provider on the first read and caches the set; later reads
 * return that same set.
 */
package components;

import java.util.HashSet;
import java.util.Set;

import providers.ValueProvider;

// A set of provided values, built from the queued providers the first time it is read.
public final class LazySet implements ValueProvider {
    public final Set<ValueProvider> pendingProviders = new HashSet<>();
    public Set<Object> values;

    @Override
    public synchronized Object get() {
        if (values == null) {
            values = new HashSet<>();
            // Equal values collapse into one entry; providers added after the first read are never
            // read.
            for (ValueProvider provider : pendingProviders) {
                values.add(provider.get());
            }
            pendingProviders.clear();
        }
        return values;
    }
}
