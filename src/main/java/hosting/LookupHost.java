/*
 * Supplies, through accessor methods, the environment a lookup runs in, from the Android context
 * to its executor.
 */
package hosting;

import android.content.Context;

import config.ConfigRef;

import executors.ExecutorRef;

public interface LookupHost {
    Context context();

    ConfigRef config();

    ExecutorRef executor();

    Releasable releasable();

    FailureWrapper failureWrapper();
}
