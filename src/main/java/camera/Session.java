/*
 * stop only sets the stopped flag, so repeated calls have no further effect.
 */
package camera;

// A camera session that runs until stopped.
public class Session {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
