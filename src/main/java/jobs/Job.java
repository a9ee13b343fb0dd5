/*
 * Launches a body on its executor at most once; launched is set before execute, so any later
 * launch returns without doing anything.
 */
package jobs;

import java.util.concurrent.Executor;

// Work that starts on its executor the first time it is launched.
public final class Job {
    public final Executor executor;
    public final Runnable body;
    public boolean launched;

    public Job(Executor executor, Runnable body) {
        this.executor = executor;
        this.body = body;
    }

    public static void launch(Job job) {
        if (job.launched) {
            return;
        }
        job.launched = true;
        job.executor.execute(job.body);
    }
}
