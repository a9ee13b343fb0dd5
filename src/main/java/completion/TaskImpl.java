/*
 * Adds callback registration to a CompletableFuture task; a callback runs on normal and on failed
 * completion alike, ignoring the outcome.
 */
package completion;

import java.util.concurrent.CompletableFuture;

import task.Task;

public class TaskImpl extends CompletableFuture<Object> implements Task {
    /** Runs callback once this task completes, at once if it already has. */
    public void addCallback(Runnable callback) {
        whenComplete((result, error) -> callback.run());
    }
}
