/*
 * A task queue that feeds the delegate executor it is given.
 */
package executors;

import java.util.concurrent.Executor;

import scheduling.TaskQueue;

public final class SerialExecutor extends TaskQueue {
    public SerialExecutor(Executor delegate) {
        super(delegate);
    }
}
