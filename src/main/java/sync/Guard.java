/*
 * Lets callers hand a deferred task to the implementer's lock, as EventStore does with its
 * monitor.
 */
package sync;

import com.getcapacitor.DeferredTask;

// Runs a task with exclusive access to the guarded resource.
public interface Guard {
    void runCriticalSection(DeferredTask task);
}
