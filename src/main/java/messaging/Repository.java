/*
 * Holds the emoji font's loaded typeface and metadata buffer together, with the task still pending
 * for it.
 */
package messaging;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

import task.Task;

/** The emoji font's typeface and metadata, and a task still pending for it (dropped once done). */
public final class Repository {
    public final Typeface typeface;
    public final ByteBuffer metadata;
    /**
     * volatile, so a task set or cleared on one thread is seen by other threads without a lock.
     */
    public volatile Task pendingTask;

    public Repository(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
