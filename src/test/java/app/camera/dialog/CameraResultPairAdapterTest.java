/*
 * Checks that CameraResultPairAdapter requests the permissions behind one alias or several
 * aliases, stores the outcome, and then calls the named callback on the saved call.
 */
package app.camera.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.capacitorjs.plugins.camera.CameraPlugin;
import com.getcapacitor.PluginCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraResultPairAdapterTest {
    /**
     * The overridden callback sets keepAlive, so the test can see that the adapter reached it.
     */
    public static class Camera extends CameraPlugin {
        void done(PluginCall call) {
            call.keepAlive = true;
        }
    }

    CameraPlugin plugin;

    // Android's answer reaches the saved call through the activity.
    String[] request(int kind, Object aliases, int... grants) throws Exception {
        plugin = CameraResultAdapterTest.plugin(Camera.class);
        // The call names done as its callback, which is the method overridden above.
        PluginCall call = new PluginCall(json -> { }, "c", "requestPermissions");
        new CameraResultPairAdapter(plugin, kind).invoke(aliases, call, "done");
        // The permissions really requested are read back from the activity's shadow and answered
        // with request code 0.
        String[] asked = shadowOf(plugin.bridge.context).getLastRequestedPermission().requestedPermissions;
        plugin.bridge.context.onRequestPermissionsResult(0, asked, grants);
        assertTrue(call.keepAlive);
        return asked;
    }

    @Test
    public void kind0RequestsOneAlias() throws Exception {
        assertArrayEquals(new String[]{"android.permission.CAMERA"}, request(0, "camera", 0));
    }

    @Test
    public void otherKindsRequestSeveralAliases() throws Exception {
        // Grants 0 and -1 are Android's granted and denied codes, so only the second permission,
        // READ_MEDIA_IMAGES, is stored as denied, and the granted CAMERA gets no entry.
        assertEquals(2, request(1, new String[]{"camera", "photos"}, 0, -1).length);
        var states = plugin.bridge.context.getSharedPreferences("PluginPermStates", 0);
        assertEquals("denied", states.getString("android.permission.READ_MEDIA_IMAGES", null));
        assertFalse(states.contains("android.permission.CAMERA"));
    }
}
