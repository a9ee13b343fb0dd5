/*
 * Checks that throw on bad input: checkNotNull returns its argument or throws
 * NullPointerException, and checkState throws IllegalStateException when the state is false.
 */
package guards;

public final class Guards {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
