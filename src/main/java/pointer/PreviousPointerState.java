/*
 * Mirrors the uptime, positionOnScreen and down fields of PointerSample for a pointer that is
 * still down.
 */
package pointer;

/** What is remembered of a pointer that is still down, for the next event. */
public class PreviousPointerState {
    public final long uptime;
    public final long positionOnScreen;
    public final boolean down;

    public PreviousPointerState(long uptime, long positionOnScreen, boolean down) {
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.down = down;
    }
}
