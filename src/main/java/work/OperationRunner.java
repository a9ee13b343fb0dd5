/*
 * Adapts operations to a plain executor, so each operation runs on whatever thread that executor
 * chooses.
 */
package work;

import java.util.concurrent.Executor;

// Performs operations on its executor.
public final class OperationRunner {
    public final Executor executor;

    public OperationRunner(Executor executor) {
        this.executor = executor;
    }

    public void execute(Operation operation) {
        // The method reference wraps perform in a Runnable, so any exception from it reaches the
        // executor, not the caller.
        executor.execute(operation::perform);
    }
}
