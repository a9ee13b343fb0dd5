/*
 * Immutable record of one semantics node change: the node id, the time in milliseconds, the event
 * type and optional text.
 */
package capture;

/** A content-capture change of one node, buffered until it is sent. */
public final class CaptureEvent {
    public final int id;
    /**
     * CaptureManager fills this from System.currentTimeMillis() when it buffers the event.
     */
    public final long timestamp;
    public final CaptureEventType type;
    /** The new text of a TEXT_CHANGED event, else null. */
    public final String text;

    public CaptureEvent(int id, long timestamp, CaptureEventType type, String text) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.text = text;
    }
}
