/*
 * An immutable record of an event's session, timestamp and extra keys. The map is stored as given,
 * not copied, so later changes to it show through.
 */
package sa;

import java.util.Map;

/** A recorded event: session id, time in seconds and custom keys. */
public final class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    public final Map additionalCustomKeys;

    public EventMetadata(String sessionId, long timestamp, Map additionalCustomKeys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }
}
