/*
 * Holds in-flight requests in a synchronized list; iterating it still requires holding the list's
 * lock.
 */
package cd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ea.Request;

/** Tracks the requests still in flight. */
public final class RequestMonitor {
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
}
