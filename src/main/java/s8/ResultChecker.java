/*
 * Wraps exceptions into Failure results and rethrows them later, even checked ones, without
 * declaring them.
 */
package s8;

import de.Failure;

public final class ResultChecker {
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /** Rethrows what a failed result holds; any other result passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            ResultChecker.<RuntimeException>sneakyThrow(((Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
