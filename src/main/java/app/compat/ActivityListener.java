/*
 * HostActivity calls this from onCreate once for each registration, passing itself.
 */
package app.compat;

// Told of events of the activity it is registered with.
public interface ActivityListener {
    void onActivityEvent(HostActivity activity);
}
