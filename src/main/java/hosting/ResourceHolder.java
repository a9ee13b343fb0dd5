/*
 * Tracks live releasables in one global set: constructing a holder registers its releasable, and
 * detach removes it again.
 */
package hosting;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** Holds a releasable, which stays in ATTACHED until it is detached. */
public final class ResourceHolder {
    /**
     * The set is identity-based and synchronized, so two equal but distinct releasables are
     * tracked apart, and threads may add and remove entries concurrently.
     */
    public static final Set<Releasable> ATTACHED = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    public final Releasable releasable;

    public ResourceHolder(Releasable releasable) {
        this.releasable = releasable;
        ATTACHED.add(releasable);
    }

    public static void detach(Releasable releasable) {
        ATTACHED.remove(releasable);
    }
}
