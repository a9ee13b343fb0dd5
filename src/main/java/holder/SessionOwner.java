/*
 * Wraps one SessionMap reference, fixed at construction.
 */
package holder;

import camera.SessionMap;

// Owns the camera sessions in its map; the map may be null.
public final class SessionOwner {
    public final SessionMap sessions;

    public SessionOwner(SessionMap sessions) {
        this.sessions = sessions;
    }
}
