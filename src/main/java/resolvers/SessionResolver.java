/*
 * Connects a camera session to a future. setFuture registers a listener with the session, and the
 * listener sets the completer once a capture timestamp reaches the target, then returns true so
 * the session removes it. Earlier captures return false, which keeps the listener registered.
 */
package resolvers;

import concurrent.CompleterResolver;
import concurrent.ResultCompleter;

import session.CameraSession;

// Completes with the timestamp of the first capture at or after the given timestamp.
public final class SessionResolver implements CompleterResolver {
    public final CameraSession session;
    public final long timestamp;

    public SessionResolver(CameraSession session, long timestamp) {
        this.session = session;
        this.timestamp = timestamp;
    }

    @Override
    public Object setFuture(ResultCompleter completer) {
        session.callbackRegistry.callbackSet.add(captured -> {
            if (captured < timestamp) {
                return false;
            }
            completer.set(captured);
            return true;
        });
        // The returned string names this wait; for timestamp 100 it is
        // waitForSessionTimestamp:100.
        return "waitForSessionTimestamp:" + timestamp;
    }
}
