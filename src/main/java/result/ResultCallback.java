package result;

/**
 * Receives an activity result. The files implement it under two names, onResult and
 * onActivityResult; an implementer overrides one, and the other forwards to it.
 */
public interface ResultCallback {
    default void onResult(Object result) {
        onActivityResult(result);
    }

    default void onActivityResult(Object result) {
        onResult(result);
    }
}
