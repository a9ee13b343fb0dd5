/*
 * Loads the emoji typeface on the loader's executor. load reads the executor under the lock; the
 * task then fetches the font from the provider, builds a Typeface and reports the outcome through
 * the callback.
 */
package m5;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

import fonts.FontResult;
import provider.FontProvider;
import typeface.TypefaceFactory;

/** Fetches the emoji font from a font provider on its executor. */
public final class FontRequestMetadataLoader {
    public final Object lock = new Object();
    /**
     * Must be set before load is called; a null executor makes load throw NullPointerException.
     */
    public Executor executor;
    private final Context context;
    private final String authority;

    public FontRequestMetadataLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public void load(ExecutorShutdownCallback callback) {
        Executor executor;
        // Reading under the lock sees an executor that another thread assigned under the same
        // lock.
        synchronized (lock) {
            executor = this.executor;
        }
        executor.execute(() -> {
            Typeface font;
            try {
                FontResult result = new FontProvider(authority, "emojicompat-emoji-font").fetch(context);
                // Any result code other than OK leaves font null, which the next check treats as a
                // failure.
                font = result.resultCode == FontsContract.Columns.RESULT_CODE_OK
                        ? TypefaceFactory.impl.createFromFonts(context, new FontResult[] {result}, Typeface.NORMAL)
                        : null;
                if (font == null) {
                    throw new IllegalStateException("The font provider has no emoji font.");
                }
            } catch (Throwable t) {
                // Every failure, including the missing font, goes to onFailed and returns, so
                // onLoaded only ever gets a non-null font.
                callback.onFailed(t);
                return;
            }
            // Runs outside the try, so an exception thrown by onLoaded is not passed on to
            // onFailed.
            callback.onLoaded(font);
        });
    }
}
