/*
 * Stores the application context obtained from the given context, rather than the given context
 * itself.
 */
package k7;

import android.content.Context;

/** Loads the emoji font in the background for the application context. */
public final class BackgroundDefaultLoader {
    public final Context context;

    public BackgroundDefaultLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
