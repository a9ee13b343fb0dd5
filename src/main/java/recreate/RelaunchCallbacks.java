/*
 * Records in public flags whether one given activity has started or been destroyed. Events for
 * other activities, and all other lifecycle events, are ignored.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Watches one activity while it is relaunched; token is the relaunched activity's token.
public final class RelaunchCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    /**
     * Never written in this class, so it stays null until code outside assigns it.
     */
    public Object token;
    public boolean started;
    public boolean destroyed;

    public RelaunchCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity a) {
        // Compared by identity, so a new instance of the same activity class does not count.
        if (a == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            destroyed = true;
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
