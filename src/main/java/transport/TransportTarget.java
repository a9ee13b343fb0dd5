/*
 * Names the backend that EventStore files events under.
 */
package transport;

// Where events are sent: the registered backend's name.
public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
