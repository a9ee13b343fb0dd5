/*
 * Runs one of two deferred actions, chosen by an int kind, each time run is called; all fields are
 * set once by the constructor.
 */
package com.getcapacitor;

import scheduler.EventScheduler;
import store.EventStore;
import transport.TransportEvent;
import transport.TransportTarget;

// A deferred task chosen by kind: 2 persists event for target in the store of the scheduler in
// owner; any other kind runs the Runnable in owner.
public final class DeferredTask {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object event;

    /**
     * kind comes last here even though it is the first field.
     */
    public DeferredTask(Object owner, Object target, Object event, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.event = event;
    }

    public void run() {
        // The casts depend on the kind: for 2, owner must be an EventScheduler whose guard is an
        // EventStore; otherwise owner must be a Runnable, or run throws ClassCastException.
        if (kind == 2) {
            ((EventStore) ((EventScheduler) owner).guard).persist((TransportTarget) target, (TransportEvent) event);
        } else {
            ((Runnable) owner).run();
        }
    }
}
