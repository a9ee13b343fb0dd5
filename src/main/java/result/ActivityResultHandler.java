/*
 * One method that takes the parcelable result, which holds the code and an optional Intent.
 */
package result;

// Receives the result of an activity started for a result.
public interface ActivityResultHandler {
    void onActivityResult(ActivityResultData data);
}
