package m5;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.Executor;

import fonts.FontResult;
import provider.FontProvider;
import typeface.TypefaceFactory;

/** Fetches the emoji font from a font provider on the executor f. */
public final class p_2 {
    public final Object d = new Object();
    public Executor f;
    private final Context context;
    private final String authority;

    public p_2(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public void a(l_2 callback) {
        Executor executor;
        synchronized (d) {
            executor = f;
        }
        executor.execute(() -> {
            Typeface font;
            try {
                FontResult result = new FontProvider(authority, "emojicompat-emoji-font").fetch(context);
                font = result.resultCode == 0
                        ? TypefaceFactory.impl.createFromFonts(context, new FontResult[] {result}, Typeface.NORMAL)
                        : null;
                if (font == null) {
                    throw new IllegalStateException("The font provider has no emoji font.");
                }
            } catch (Throwable t) {
                callback.a(t);
                return;
            }
            callback.b(font);
        });
    }
}
