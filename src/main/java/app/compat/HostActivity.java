package app.compat;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

// The activity hosting the library's components.
public class HostActivity extends Activity {
    public final List<ListenerRegistration> listeners = new CopyOnWriteArrayList<>();
    public final Lazy<FullyDrawnTracker> fullyDrawnTracker = LazyKt.lazy(FullyDrawnTracker::new);
}
