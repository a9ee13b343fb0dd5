package m5;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.util.concurrent.Executor;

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
            ContentResolver resolver = context.getContentResolver();
            Uri base = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build();
            try (Cursor cursor = resolver.query(base, new String[] {"_id"}, "query = ?",
                    new String[] {"emojicompat-emoji-font"}, null)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new IllegalStateException("The font provider has no emoji font.");
                }
                Uri file = ContentUris.withAppendedId(base, cursor.getLong(0));
                try (ParcelFileDescriptor fd = resolver.openFileDescriptor(file, "r")) {
                    font = new Typeface.Builder(fd.getFileDescriptor()).build();
                }
            } catch (Throwable t) {
                callback.a(t);
                return;
            }
            callback.b(font);
        });
    }
}
