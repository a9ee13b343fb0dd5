package app.camera.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.capacitorjs.plugins.camera.CameraPlugin;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraResultPairAdapterTest {
    public static class Camera extends CameraPlugin {
        void done(PluginCall call) {
            call.f = true;
        }
    }

    String[] request(int kind, Object aliases) throws Exception {
        CameraPlugin plugin = CameraResultAdapterTest.plugin(Camera.class);
        PluginCall call = new PluginCall(json -> { }, "c", "requestPermissions");
        new CameraResultPairAdapter(plugin, kind).invoke(aliases, call, "done");
        plugin.pendingPermissionResult.o(Map.of());
        assertTrue(call.f);
        return shadowOf(plugin.bridge.b).getLastRequestedPermission().requestedPermissions;
    }

    @Test
    public void kind0RequestsOneAlias() throws Exception {
        assertArrayEquals(new String[]{"android.permission.CAMERA"}, request(0, "camera"));
    }

    @Test
    public void otherKindsRequestSeveralAliases() throws Exception {
        assertEquals(2, request(1, new String[]{"camera", "photos"}).length);
    }
}
