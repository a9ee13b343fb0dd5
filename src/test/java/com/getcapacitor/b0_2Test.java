/*
 * Tests how b0_2 handles activity results under Robolectric. A file chooser callback gets a Uri
 * array only on RESULT_OK, and permission answers update the "PluginPermStates" preferences before
 * the plugin's callback runs. A permission missing from the manifest rejects the call, and other
 * kinds hand the raw result to a plugin method.
 */
package com.getcapacitor;

import static org.junit.Assert.*;

import android.net.Uri;
import android.webkit.ValueCallback;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import result.ActivityResultData;

@RunWith(RobolectricTestRunner.class)
public class b0_2Test {
    public static class Perms extends Plugin {
        void done(PluginCall call) {
            call.resolve(new JSObject());
        }

        void result(PluginCall call, ActivityResultData data) {
            call.resolve(new JSObject().putValue(data.resultCode, "code"));
        }
    }

    app.compat.HostActivity activity = Robolectric.buildActivity(app.compat.HostActivity.class).setup().get();
    List<String> out = new ArrayList<>();

    /**
     * Builds a fresh bridge holding call "c", queued under plugin id "P". It then wraps Perms'
     * done method (kind 0) or its result method, feeds in the result, and returns the first string
     * the call produced.
     */
    String o(int kind, Object result, Class<?>... args) throws Exception {
        Bridge bridge = new Bridge(activity, null);
        bridge.savedCalls.put("c", new PluginCall(out::add, "c", "request"));
        bridge.savedPermissionCallIds.put("P", new LinkedList<>(List.of("c")));
        Plugin plugin = new PluginHandle(bridge, Perms.class, "P").load();
        new b0_2(kind, plugin, Perms.class.getDeclaredMethod(kind == 0 ? "done" : "result", args)).onActivityResult(result);
        return out.get(0);
    }

    @Test
    public void fileChooserGetsUriOnlyOnOk() {
        List<Uri[]> got = new ArrayList<>();
        Uri uri = Uri.EMPTY;
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED, so the first answer gets an array
        // holding the Uri and the second gets null.
        new b0_2(0, uri, (ValueCallback<Uri[]>) got::add).onActivityResult(new ActivityResultData(-1, null));
        new b0_2(0, uri, (ValueCallback<Uri[]>) got::add).onActivityResult(new ActivityResultData(0, null));
        assertArrayEquals(new Uri[]{uri}, got.get(0));
        assertNull(got.get(1));
    }

    @Test
    public void permissionResultStoresStatesThenRunsCallback() throws Exception {
        String camera = "android.permission.CAMERA", images = "android.permission.READ_MEDIA_IMAGES";
        // Camera starts with a stored "denied". After camera is granted and images refused, only
        // images should remain, stored as "denied".
        activity.getSharedPreferences("PluginPermStates", 0).edit().putString(camera, "denied").apply();
        assertTrue(o(0, Map.of(camera, true, images, false), PluginCall.class).contains("\"success\":true"));
        assertEquals(Map.of(images, "denied"), activity.getSharedPreferences("PluginPermStates", 0).getAll());
    }

    @Test
    public void undeclaredPermissionRejectsCall() throws Exception {
        // The doubled backslash matches the newline as escaped in the JSON sent back, just before
        // the undeclared permission's name.
        assertTrue(o(0, Map.of("android.permission.RECORD_AUDIO", false), PluginCall.class)
                .contains("AndroidManifest.xml:\\nandroid.permission.RECORD_AUDIO"));
    }

    @Test
    public void otherKindsHandActivityResultToPlugin() throws Exception {
        assertTrue(o(1, new ActivityResultData(-1, null), PluginCall.class, ActivityResultData.class).contains("\"code\":-1"));
    }
}
