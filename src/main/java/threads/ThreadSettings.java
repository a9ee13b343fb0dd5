/*
 * Bundles a thread priority with an optional StrictMode policy as final fields for whoever starts
 * the worker thread.
 */
package threads;

import android.os.StrictMode;

// The priority and StrictMode policy a worker thread runs with; a null policy keeps the thread's own.
public final class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
