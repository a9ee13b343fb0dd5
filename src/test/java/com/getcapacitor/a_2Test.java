/*
 * Drives a_2 through its numbered kinds under a Robolectric activity and checks the side effects
 * each kind leaves. These are resolved and kept plugin calls on the bridge, bar colours on the
 * window, events stored by a scheduler, session files on disk, capture callbacks reached, and a
 * texture preview's pending state. Every test passes the kind as the last constructor argument and
 * then calls run(). The out list collects whatever the callbacks hand back, so the assertions
 * count or inspect its entries.
 */
package com.getcapacitor;

import static org.junit.Assert.*;

import android.hardware.camera2.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicMarkableReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import transport.*;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {
    public static class Echo extends Plugin {
        public void echo(PluginCall call) {
            call.resolve(null);
        }
    }

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh activity,
     * bridge and empty out list.
     */
    app.compat.HostActivity activity = Robolectric.buildActivity(app.compat.HostActivity.class).setup().get();
    Bridge bridge = new Bridge(activity, null);
    List<Object> out = new ArrayList<>();

    @Test
    public void kind0RunsMethodAndSavesKeptCall() {
        PluginCall call = new PluginCall(out::add, "c", "echo");
        // With keepAlive set, the test expects the call to be kept in bridge.savedCalls under its
        // callback id "c" after the method runs.
        call.keepAlive = true;
        new a_2(bridge, new PluginHandle(bridge, Echo.class, "E"), "echo", call, 0).run();
        // The second run names a method the plugin lacks; the test expects it to add nothing, so
        // only the echo's resolve lands in out.
        new a_2(bridge, new PluginHandle(bridge, Echo.class, "E"), "nope", call, 0).run();
        assertEquals(1, out.size());
        assertSame(call, bridge.savedCalls.get("c"));
    }

    @Test
    public void kinds1And3ColourTheBars() throws Exception {
        new a_2(new PluginHandle(bridge, com.getcapacitor.plugin.SystemBars.class, "S").load(), "LIGHT", "#112233", new PluginCall(out::add, "c", "s"), 1).run();
        new a_2(new PluginHandle(bridge, ee.forgr.capacitor_navigation_bar.CapgoNavigationBarPlugin.class, "N").load(),
                "#445566", "dark", null, 3).run();
        // Colours are compared with full alpha: "#112233" is expected to become 0xff112233, and
        // "#445566" to become 0xff445566.
        assertEquals(0xff112233, activity.getWindow().getStatusBarColor());
        assertEquals(0xff445566, activity.getWindow().getNavigationBarColor());
        // Only the kind 1 run carries a call (kind 3 gets null), so exactly one resolved result is
        // expected.
        assertEquals(1, out.size());
    }

    @Test
    public void kind2StoresOnlyForRegisteredBackends() {
        store.EventStore store = new store.EventStore();
        Object scheduler = new scheduler.EventScheduler(Map.of("cct", new backends.DefaultBackend()), store);
        // "none" has no backend in the scheduler's map, so its callback is expected to get an
        // IllegalArgumentException. "cct" has a backend, so its callback gets null and its stored
        // event gains a "model" metadata key.
        for (String name : new String[]{"none", "cct"}) {
            new a_2(scheduler, new TransportTarget(name), (callback.ScheduleCallback) out::add,
                    new TransportEvent("p", Map.of()), 2).run();
        }
        assertTrue(out.get(0) instanceof IllegalArgumentException);
        assertNull(out.get(1));
        assertTrue(store.events.get("cct").get(0).metadata.containsKey("model"));
    }

    @Test
    public void kind4WritesSessionMetadata() throws Exception {
        session.SessionMetadata meta = new session.SessionMetadata(
                new metadata.MetadataStore(new metadata.FileStore(activity.getFilesDir()), "s", null));
        ((AtomicMarkableReference) meta.userId).set("u1", true);
        // Kind 4 gets the session id, a key map and a rollout list; the test expects keys,
        // user-data and rollouts-state files under sessions/s.
        new a_2(meta, "s", Map.of("k", "v"), List.of(Map.of("id", "r1")), 4).run();
        File dir = new File(activity.getFilesDir(), "sessions/s");
        assertTrue(new File(dir, "keys").exists() && new File(dir, "user-data").exists());
        assertTrue(new String(Files.readAllBytes(new File(dir, "rollouts-state").toPath())).contains("r1"));
    }

    @Test
    public void kinds5To7ReachTheCaptureCallback() {
        Object wrapper = new camera.CaptureCallbackWrapper(new CameraCaptureSession.CaptureCallback() {
            public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult t) { out.add(5); }
            public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest r, CaptureResult t) { out.add(6); }
            public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure f) { out.add(7); }
        });
        // Kinds 5, 6 and 7 are expected to reach onCaptureCompleted, onCaptureProgressed and
        // onCaptureFailed in that order, even with null session, request and result.
        for (int kind = 5; kind <= 7; kind++) {
            new a_2(wrapper, (Object) null, null, null, kind).run();
        }
        assertEquals(List.of(5, 6, 7), out);
    }

    @Test
    public void otherKindsReleaseTheSurfaceAndOwnPendingState() {
        preview.TextureViewPreview view = new preview.TextureViewPreview();
        // The listener is a kind 0 DeferredTask whose runnable adds 0 to out, so a single run of
        // it shows up as [0].
        view.surfaceNotInUseListener = new DeferredTask((Runnable) () -> out.add(0), null, null, 0);
        view.releaseFuture = new future.ReleaseFuture();
        view.surfaceRequest = new surface.SurfaceRequestHandle();
        // Kind 8 lies past the kinds tested above. The test expects the listener to run once and
        // be cleared, the release future to be cleared, and the surface request to stay.
        new a_2(view, new android.view.Surface(new android.graphics.SurfaceTexture(0)), view.releaseFuture, null, 8).run();
        assertEquals(List.of(0), out);
        assertNull(view.surfaceNotInUseListener);
        assertNull(view.releaseFuture);
        assertNotNull(view.surfaceRequest);
    }
}
