/*
 * Always throws IndexOutOfBoundsException with the given message; it never returns normally.
 */
package bounds;

public final class BoundsErrors {
    public static void reportOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
