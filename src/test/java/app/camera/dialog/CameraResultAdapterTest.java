/*
 * Checks that CameraResultAdapter answers permission questions for a loaded camera plugin: kind 0
 * returns an alias's stored permission state, and the other kinds report whether an alias is
 * declared.
 */
package app.camera.dialog;

import static org.junit.Assert.*;

import be.PermissionState;
import com.capacitorjs.plugins.camera.CameraPlugin;
import com.getcapacitor.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CameraResultAdapterTest {
    /**
     * Sets up a host activity and a bridge, then loads the given plugin class under the name
     * Camera.
     */
    static CameraPlugin plugin(Class<? extends CameraPlugin> type) throws Exception {
        app.compat.HostActivity activity = Robolectric.buildActivity(app.compat.HostActivity.class).setup().get();
        return (CameraPlugin) new PluginHandle(new Bridge(activity, null), type, "Camera").load();
    }

    @Test
    public void kind0GivesPermissionState() throws Exception {
        CameraPlugin plugin = plugin(CameraPlugin.class);
        // The stored state is written under the plugin's preferences file, keyed by the Android
        // permission name.
        plugin.bridge.context.getSharedPreferences("PluginPermStates", 0).edit()
                .putString("android.permission.CAMERA", "denied").apply();
        assertEquals(PermissionState.DENIED, new CameraResultAdapter(plugin, 0).invoke("camera"));
    }

    @Test
    public void otherKindsTellWhetherDeclared() throws Exception {
        // Kind 1 answers true for photos, which the plugin declares.
        assertEquals(true, new CameraResultAdapter(plugin(CameraPlugin.class), 1).invoke("photos"));
    }
}
