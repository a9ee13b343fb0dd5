/*
 * Fetches the font through the provider with the stored context, and guards the callback with a
 * lock so cleanUp can drop it.
 */
package emoji;

import android.content.Context;

import fonts.FontResult;
import provider.FontProvider;
import support.LoadCallback;

/** Loads the emoji font and its metadata once (f0_2 kind 17), reporting to callback. */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontProvider fontProvider;
    public LoadCallback callback;

    public FontMetadataLoader(Context context, FontProvider fontProvider, LoadCallback callback) {
        this.context = context;
        this.fontProvider = fontProvider;
        this.callback = callback;
    }

    public FontResult fetchFont() {
        // Runs on the calling thread and returns whatever the provider returns.
        return fontProvider.fetch(context);
    }

    /** Drops the callback, so a finished load reports nothing more. */
    public void cleanUp() {
        synchronized (lock) {
            // Code that reads callback must hold lock too, or it may still see a callback that
            // cleanUp has cleared.
            callback = null;
        }
    }
}
