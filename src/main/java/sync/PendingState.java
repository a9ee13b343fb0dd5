/*
 * Marks a sync run as pending at a given version.
 */
package sync;

public final class PendingState extends SyncState {
    public PendingState(int version) {
        super(version);
    }
}
