/*
 * Adds three hooks to Activity: listeners that run after super.onCreate, a lazily created
 * fully-drawn flag that is set before the platform report, and one-shot permission handlers kept
 * by request code.
 */
package app.compat;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import result.ResultCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

// The activity hosting the library's components.
public class HostActivity extends Activity {
    /**
     * A copy-on-write list lets a listener change the list during onCreate's loop without error;
     * the loop keeps the snapshot it started with.
     */
    public final List<ListenerRegistration> listeners = new CopyOnWriteArrayList<>();
    public final Lazy<FullyDrawnTracker> fullyDrawnTracker = LazyKt.lazy(FullyDrawnTracker::new);
    // by request code, the handler waiting for Android's answer to a permission request
    public final Map<Integer, ResultCallback> permissionResults = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (ListenerRegistration registration : listeners) {
            registration.listener.onActivityEvent(this);
        }
    }

    @Override
    public void reportFullyDrawn() {
        FullyDrawnTracker tracker = fullyDrawnTracker.getValue();
        synchronized (tracker.lock) {
            tracker.reported = true;
        }
        super.reportFullyDrawn();
    }

    // The waiting handler gets a map of each permission to whether it was granted.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // remove makes each handler one-shot; a repeated or unknown request code finds null and is
        // ignored.
        ResultCallback handler = permissionResults.remove(requestCode);
        if (handler != null) {
            Map<String, Boolean> granted = new LinkedHashMap<>();
            for (int i = 0; i < permissions.length; i++) {
                // For example, two permissions with results 0 and -1 give true then false, in
                // request order; the arrays must be the same length or the indexing throws.
                granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            handler.onActivityResult(granted);
        }
    }
}
