/*
 * Starts at INITIALIZED; handling an event sets state to that event's target state, whatever state
 * came before.
 */
package androidx.lifecycle;

// Holds a lifecycle state that moves to each handled event's target state.
public class LifecycleRegistry {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public void handleLifecycleEvent(Lifecycle.Event event) {
        state = event.getTargetState();
    }
}
