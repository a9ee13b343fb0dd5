/*
 * The result arrives as Object, so implementations must check its type before using it.
 */
package result;

/** Receives the result of a launched request: an activity result or a permission map. */
public interface ResultCallback {
    void onActivityResult(Object result);
}
