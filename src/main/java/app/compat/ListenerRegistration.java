/*
 * An immutable link from a listener to its activity; HostActivity's onCreate uses only the
 * listener field.
 */
package app.compat;

public final class ListenerRegistration {
    public final ActivityListener listener;
    public final HostActivity activity;

    public ListenerRegistration(ActivityListener listener, HostActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }
}
