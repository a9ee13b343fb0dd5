package s8;

import android.graphics.Typeface;

/** Hears how loading the emoji font ended: a on failure, b with the loaded font. */
public abstract class de_2 {
    public abstract void a(Throwable failure);

    public abstract void b(Typeface font);
}
