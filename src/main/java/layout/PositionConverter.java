/*
 * Maps one packed screen position to its packed local form.
 */
package layout;

/** Converts a packed screen position to the packed position local to a layout. */
public interface PositionConverter {
    long screenToLocal(long positionOnScreen);
}
