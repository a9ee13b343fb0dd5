/*
 * A serial executor: execute queues a wrapped task and starts it only when no task is active, and
 * scheduleNext hands the next queued task to the delegate.
 */
package scheduling;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.compat.FileOperation;

// Runs its tasks one at a time, in order, on the delegate executor.
public class TaskQueue implements Executor {
    public final Executor delegate;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public TaskQueue(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        tasks.offer(new FileOperation(12, this, runnable));
        // Work starts only when the queue is idle; otherwise the new task waits behind the active
        // one.
        if (active == null) {
            scheduleNext();
        }
    }

    /**
     * Synchronized together with execute, so active and tasks always change together.
     */
    public synchronized void scheduleNext() {
        // Polling an empty queue sets active to null, which marks the queue idle so that the next
        // execute starts at once.
        active = tasks.poll();
        if (active != null) {
            delegate.execute(active);
        }
    }
}
