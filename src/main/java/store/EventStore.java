/*
 * Files events into per-backend lists keyed by name, and runs event appends and deferred tasks on
 * the same monitor, so a task and an append never interleave.
 */
package store;

import com.getcapacitor.DeferredTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sync.Guard;
import transport.TransportEvent;
import transport.TransportTarget;

// Keeps scheduled events per backend name; its critical section excludes concurrent writers.
public final class EventStore implements Guard {
    public final Map<String, List<TransportEvent>> events = new HashMap<>();

    @Override
    public synchronized void runCriticalSection(DeferredTask task) {
        task.run();
    }

    public synchronized void persist(TransportTarget target, TransportEvent event) {
        // The first event for a backend creates its list, and later ones append in call order.
        events.computeIfAbsent(target.backendName, name -> new ArrayList<>()).add(event);
    }
}
