/*
 * Marks a sync run as in progress at a given version.
 */
package sync;

public final class ProgressState extends SyncState {
    public ProgressState(int version) {
        super(version);
    }
}
