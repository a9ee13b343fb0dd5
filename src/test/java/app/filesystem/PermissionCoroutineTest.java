/*
 * Drives PermissionCoroutine with a granted and then a denied permission state, against a real
 * FilesystemPlugin loaded through a Bridge on a Robolectric activity. The action and the
 * PluginCall's response callback both append to one list, so its order records what happened.
 */
package app.filesystem;

import static org.junit.Assert.*;

import be.*;
import com.capacitorjs.plugins.filesystem.FilesystemPlugin;
import com.getcapacitor.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PermissionCoroutineTest {
    @Test
    public void runsActionForResolvedUriOnlyWhenGranted() throws Exception {
        app.compat.HostActivity activity = Robolectric.buildActivity(app.compat.HostActivity.class).setup().get();
        Plugin plugin = new PluginHandle(new Bridge(activity, null), FilesystemPlugin.class, "F").load();
        List<Object> seen = new ArrayList<>();
        PermissionCoroutine coroutine = new PermissionCoroutine((FilesystemPlugin) plugin, new ContentRequest("a", "CACHE"),
                new PluginCall(seen::add, "c", "readFile"), (uri, call, state) -> seen.add(uri.toString()), null);
        coroutine.invoke(PermissionState.GRANTED, null);
        coroutine.invoke(PermissionState.DENIED, null);
        assertEquals("file://" + activity.getCacheDir() + "/a", seen.get(0));
        assertTrue(seen.get(1).toString().contains("permission denied"));
    }
}
