/*
 * Tracks upload outcomes per name under the instance lock; a success replaces the stored body and
 * resets that name's failure count.
 */
package analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps, per upload name, the last accepted response body and the count of failed uploads since. */
public class UploadService {
    public final Map<String, byte[]> responses = new HashMap<>();
    public final Map<String, Integer> failures = new HashMap<>();

    public synchronized void onUploadResponse(String name, int code, Throwable throwable, byte[] body,
            Map<String, List<String>> headers) {
        // 200 and 204 accept the upload, 304 means the server already had it.
        if (throwable == null && (code == 200 || code == 204 || code == 304)) {
            failures.remove(name);
            responses.put(name, body);
        } else {
            // merge starts a count at 1 and adds 1 on each failure: three failures give 3, and a
            // later accepted 304 removes the count.
            failures.merge(name, 1, Integer::sum);
        }
    }
}
