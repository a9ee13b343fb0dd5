/*
 * The private constructor makes INSTANCE the only value, so receivers can compare by identity.
 */
package common;

/** The one value sent on a channel that only signals. */
public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
