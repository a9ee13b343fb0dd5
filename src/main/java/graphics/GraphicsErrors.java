/*
 * reportIllegalArgument never returns normally; it always throws IllegalArgumentException.
 */
package graphics;

public final class GraphicsErrors {
    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
