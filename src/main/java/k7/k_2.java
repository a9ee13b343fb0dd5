package k7;

import android.content.Context;

/** Loads the emoji font in the background for the context a. */
public final class k_2 {
    public final Context a;

    public k_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
