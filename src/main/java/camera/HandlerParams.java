/*
 * Immutable wrapper holding one Android Handler for a compat capture session.
 */
package camera;

import android.os.Handler;

/** The handler that a compat capture session posts its callbacks on. */
public class HandlerParams {
    public final Handler handler;

    public HandlerParams(Handler handler) {
        this.handler = handler;
    }
}
