/*
 * Holds one event's text payload and metadata map; the map is stored as given, not copied.
 */
package transport;

import java.util.Map;

public final class TransportEvent {
    public final String payload;
    public final Map<String, String> metadata;

    public TransportEvent(String payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }
}
