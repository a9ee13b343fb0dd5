/*
 * Always throws IllegalStateException with the given message; it never returns normally.
 */
package checks;

public final class NodeChecks {
    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
