/*
 * Base for the sync states, storing only the version that orders them.
 */
package sync;

/** A state of a sync run; a newer one has a higher version. */
public abstract class SyncState {
    public final int version;

    protected SyncState(int version) {
        this.version = version;
    }
}
