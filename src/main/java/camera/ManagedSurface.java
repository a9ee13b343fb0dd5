/*
 * Counts surfaces for the whole process in two static counters and logs both totals each time a
 * surface is created.
 */
package camera;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger2;

// A surface counted from creation until its termination future completes.
public class ManagedSurface {
    /**
     * Static, so every instance bumps the same counters; the atomics let threads increment them
     * without a lock.
     */
    public static final AtomicInteger totalCount = new AtomicInteger();
    public static final AtomicInteger usedCount = new AtomicInteger();

    public final Object lock = new Object();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public boolean closed;
    public int useCount;

    public ManagedSurface() {
        // For example, a third surface created while one is in use logs "Surface
        // created[total_surfaces=3, used_surfaces=1](...)", ending with this object's toString.
        printCounts(totalCount.incrementAndGet(), "Surface created", usedCount.get());
    }

    public void printCounts(int total, String action, int used) {
        Logger2.debug("DeferrableSurface", action + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + ")");
    }
}
