/*
 * Holds the caller's own name-to-backend map, not a copy, the guard used for storage, and a shared
 * logger named after the class.
 */
package scheduler;

import backend.Backend;

import java.util.Map;
import java.util.logging.Logger;

import sync.Guard;

// Schedules events to backends registered by name, storing them through guard.
public final class EventScheduler {
    public static final Logger logger = Logger.getLogger(EventScheduler.class.getName());
    public final Map<String, Backend> backendRegistry;
    public final Guard guard;

    public EventScheduler(Map<String, Backend> backendRegistry, Guard guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
