/*
 * Keeps a process-wide trace level in a volatile static, so a write is seen by every thread.
 */
package tracing;

/** The trace level the font loading reads before it opens its trace sections; the host may set it. */
public final class TraceConfig {
    public static volatile int level;

    private TraceConfig() {
    }
}
