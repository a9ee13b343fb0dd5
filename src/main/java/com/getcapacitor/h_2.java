package com.getcapacitor;

import scheduler.EventScheduler;
import store.EventStore;
import transport.TransportEvent;
import transport.TransportTarget;

// A deferred task chosen by kind: 2 persists event d for target c in scheduler b's store; any other
// kind runs the Runnable in b.
public final class h_2 {
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d;

    public h_2(Object o, Object o1, Object o2, int kind) {
        this.kind = kind;
        this.b = o;
        this.c = o1;
        this.d = o2;
    }

    public void a() {
        if (kind == 2) {
            ((EventStore) ((EventScheduler) b).guard).persist((TransportTarget) c, (TransportEvent) d);
        } else {
            ((Runnable) b).run();
        }
    }
}
