/*
 * HostActivity sets reported under lock, so readers must hold the same lock.
 */
package app.compat;

// Whether the activity has reported that it is fully drawn; read and written under lock.
public final class FullyDrawnTracker {
    public final Object lock = new Object();
    public boolean reported;
}
