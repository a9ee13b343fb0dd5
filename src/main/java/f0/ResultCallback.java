/*
 * Receives either a list of results or an error.
 */
package f0;

import java.util.List;

public interface ResultCallback {
    void onError(Throwable error);

    void onResults(List results);
}
