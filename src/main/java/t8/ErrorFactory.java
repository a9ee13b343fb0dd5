/*
 * Builds exceptions that name the failed plugin method.
 */
package t8;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    // An error naming the plugin method that failed, caused by error.
    public static Exception create(String methodName, Throwable error) {
        // A null message falls back to toString, which names at least the class; a null error
        // gives unknown error and no cause.
        String reason = error == null ? "unknown error" : error.getMessage() != null ? error.getMessage() : error.toString();
        return new Exception(methodName + " failed: " + reason, error);
    }
}
