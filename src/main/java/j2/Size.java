/*
 * Wraps one packed long; UNSPECIFIED is a fixed packed constant that callers can compare against.
 */
package j2;

/** A width and a height packed as two float bits into one long, width in the high half. */
public final class Size {
    public static final long UNSPECIFIED = 9205357640488583168L;
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }
}
