/*
 * Precondition checks for GL code that throw IllegalStateException when they fail.
 */
package gl;

public class GlChecks {
    public static void checkInitialized(boolean initialized, boolean expected) {
        // expected true demands an initialized renderer and false an uninitialized one; the
        // message says which of the two failed.
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "GL renderer is not initialized" : "GL renderer is already initialized");
        }
    }

    public static void checkThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be on the GL thread");
        }
    }
}
