/*
 * Marks a sync run as finished at a given version.
 */
package sync;

public final class FinishedState extends SyncState {
    public FinishedState(int version) {
        super(version);
    }
}
