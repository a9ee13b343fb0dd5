/*
 * Wraps a loader callback: each outcome is forwarded first, and the executor is shut down
 * afterwards, even when the wrapped callback throws.
 */
package m5;

import android.graphics.Typeface;

import java.util.concurrent.ThreadPoolExecutor;

import s8.MetadataRepoLoaderCallback;

/** Passes the load result on, then shuts the loading executor down. */
public final class ExecutorShutdownCallback extends MetadataRepoLoaderCallback {
    private final MetadataRepoLoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onFailed(Throwable failure) {
        try {
            callback.onFailed(failure);
        } finally {
            // shutdown lets running tasks finish but accepts no new ones, so this executor serves
            // a single load.
            executor.shutdown();
        }
    }

    @Override
    public void onLoaded(Typeface font) {
        try {
            callback.onLoaded(font);
        } finally {
            executor.shutdown();
        }
    }
}
