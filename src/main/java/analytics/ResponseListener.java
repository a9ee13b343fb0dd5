/*
 * One callback receives an upload's whole result, with the throwable and the HTTP code arriving
 * side by side.
 */
package analytics;

import java.util.List;
import java.util.Map;

/** Receives the outcome of one upload: its name, HTTP code, failure, body and headers. */
public interface ResponseListener {
    void onResponse(String name, int code, Throwable throwable, byte[] body, Map<String, List<String>> headers);
}
