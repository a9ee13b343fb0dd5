/*
 * An abstract callback with one method per outcome, so subclasses must implement both.
 */
package s8;

import android.graphics.Typeface;

/** Hears how loading the emoji font ended: onFailed on failure, onLoaded with the loaded font. */
public abstract class MetadataRepoLoaderCallback {
    public abstract void onFailed(Throwable failure);

    public abstract void onLoaded(Typeface font);
}
