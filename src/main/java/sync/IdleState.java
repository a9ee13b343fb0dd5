/*
 * Provides the one idle state at version 0; the private constructor keeps INSTANCE the only one.
 */
package sync;

public final class IdleState extends SyncState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(0);
    }
}
