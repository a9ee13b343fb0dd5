/*
 * A runnable that removes a lifecycle listener from the application each time it runs.
 */
package runnables;

import android.app.Application;

import recreate.RelaunchCallbacks;

// Unregisters relaunch callbacks from the application (kind 10 is the only kind used).
public final class PairRunnable implements Runnable {
    private final Application application;
    private final RelaunchCallbacks callbacks;

    public PairRunnable(int kind, Application application, RelaunchCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // After removal the listener stops receiving events for every activity.
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
