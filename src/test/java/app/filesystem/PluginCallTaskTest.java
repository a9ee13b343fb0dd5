/*
 * Runs PluginCallTask for a FileOperation that succeeds and one that throws, and checks that both
 * outcomes pass through the Handler rather than going straight to the callback.
 */
package app.filesystem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import com.getcapacitor.JSObject;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginCallTaskTest {
    @Test
    public void postsResultOrExceptionThroughHandler() {
        List<Object> seen = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        JSObject result = new JSObject();
        FileOperation op = (method, call, bridge, listener) -> {
            if (method.equals("stat")) return result;
            throw new IllegalStateException();
        };
        new PluginCallTask(op, "stat", null, null, null, handler, seen::add).invoke();
        new PluginCallTask(op, "rm", null, null, null, handler, seen::add).invoke();
        // Nothing is delivered until the main looper runs, which shows the tasks post their
        // outcome instead of calling back inline.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(result, seen.get(0));
        // The thrown exception itself is delivered as the value; it is not rethrown.
        assertTrue(seen.get(1) instanceof IllegalStateException);
    }
}
