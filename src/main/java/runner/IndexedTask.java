/*
 * Runs one of several numbered actions on an untyped target. Index 21 clears a repository's
 * pending task once that task has finished, and any other index throws.
 */
package runner;

import messaging.Repository;
import task.Task;

/** A callback that runs the task chosen by index on target. */
public final class IndexedTask implements Runnable {
    private final int index;
    private final Object target;

    public IndexedTask(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        switch (index) {
        case 21: {
            // The repository's pending task is dropped once it is done.
            Repository repository = (Repository) target;
            Task task = repository.pendingTask;
            // A task that is still running is kept, so an early run leaves the field unchanged.
            if (task != null && task.isDone()) {
                repository.pendingTask = null;
            }
            return;
        }
        default:
            // An unknown index fails instead of being ignored; for example, index 5 throws with
            // the message Unknown task 5.
            throw new IllegalArgumentException("Unknown task " + index);
        }
    }
}
