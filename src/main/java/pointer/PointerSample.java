/*
 * One pointer's reading from an input event, with both its screen position and its position in
 * local coordinates.
 */
package pointer;

import java.util.List;

/** One pointer of an input event; positions are packed x/y floats. */
public class PointerSample {
    public final long id;
    public final long uptime;
    /**
     * PreviousPointerState keeps a field with this same name, together with uptime and down.
     */
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final List<Object> historical;
    public final long scrollDelta;
    public final long originalPosition;

    public PointerSample(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure,
            int type, List<Object> historical, long scrollDelta, long originalPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
    }
}
