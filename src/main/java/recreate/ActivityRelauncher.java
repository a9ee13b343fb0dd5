/*
 * Looks up private Activity fields and ActivityThread methods by reflection once, when the class
 * loads, and makes them accessible for later calls. Each lookup swallows any failure and yields
 * null, so every hook must be tested for null before it is used. The relaunch method is looked up
 * only on API 26 and 27 and is null on every other level.
 */
package recreate;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

// The platform hooks used to relaunch an activity before API 28; a hook the platform lacks is null.
public final class ActivityRelauncher {
    /**
     * A handler on the main looper, for posting work to the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = field("mToken");
    public static final Field threadField = field("mMainThread");
    public static final Method stopMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    /**
     * A separate lookup of the same method name with two parameters; either lookup, or both, can
     * end up null.
     */
    public static final Method stopMethodCompat = method("performStopActivity", IBinder.class, boolean.class);
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        try {
            // ActivityThread is resolved by name at runtime, and a missing class is caught here as
            // well and gives null.
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
