/*
 * Builds PendingTask objects that are already complete.
 */
package support;

import java.util.List;

import tasks.PendingTask;

public final class TaskResults {
    public static PendingTask completed(List<?> result) {
        PendingTask task = new PendingTask();
        // The result is written before the volatile complete flag, so a reader that sees complete
        // also sees the result.
        task.result = result;
        task.complete = true;
        return task;
    }
}
