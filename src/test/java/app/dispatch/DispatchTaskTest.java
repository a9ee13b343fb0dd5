/*
 * Runs DispatchTask once per case and checks its side effect on the target. The kind number picks
 * the branch, and target, arg and extra are whatever that branch expects. Every run is synchronous
 * on the test thread, and callbacks built from got::add record what was delivered and in what
 * order. One case uses the three-argument constructor, which takes no kind.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.util.Size;
import android.view.*;
import android.webkit.*;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.capacitorjs.plugins.statusbar.StatusBarPlugin;
import com.getcapacitor.cordova.MockCordovaWebViewImpl;
import com.getcapacitor.Bridge;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import n0.FrameRenderer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    /**
     * Arguments go in constructor order: target, arg, extra, then kind.
     */
    private static void run(Object target, Object arg, Object extra, int kind) {
        new DispatchTask(target, arg, extra, kind).run();
    }

    private com.getcapacitor.PluginCall call() {
        // Resolve and reject payloads from this call are appended to got, so asserts read them
        // back through toString().
        return new com.getcapacitor.PluginCall(got::add, "1", "m");
    }

    @Test
    public void statusBarOverlayIsAppliedAndCallResolved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Kind 0 with true sets the layout-fullscreen flag on the activity's decor view. It also
        // resolves the call, with "success" set to true.
        run(new StatusBarPlugin(activity.getWindow()), true, call(), 0);
        View decor = activity.getWindow().getDecorView();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        assertTrue(got.get(0).toString().contains("\"success\":true"));
    }

    @Test
    public void scriptRunsOnBridgeAndCordovaWebViews() {
        WebView web = new WebView(ctx);
        ValueCallback<String> cb = got::add;
        // Kind 1 evaluates the script through Bridge and kind 2 through the Cordova wrapper. Both
        // wrap the same WebView, so each last-evaluated script is read from that one view.
        run(new Bridge(null, web), "a()", cb, 1);
        assertEquals("a()", shadowOf(web).getLastEvaluatedJavascript());
        run(new MockCordovaWebViewImpl(web), "b()", cb, 2);
        assertEquals("b()", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void errorOrElseDataReachesCallback() {
        f0.CallbackHolder cb = new f0.CallbackHolder(new f0.ResultCallback() {
            public void onError(Throwable e) { got.add(e); }
            public void onResults(List r) { got.add(r); }
        });
        Exception err = new Exception();
        List<?> data = List.of(1);
        // Kind 3 uses the target as an error. A non-null error goes to onError and the data is
        // ignored. A null target sends the data to onResults.
        run(err, cb, data, 3);
        run(null, cb, data, 3);
        assertEquals(List.of(err, data), got);
    }

    @Test
    public void observerLeavesFirstMatchingLiveDataOnly() {
        LiveData live = new LiveData(null);
        Observer observer = got::add;
        live.observeForever(observer);
        var cams = new ArrayList<>(List.of(new f0.CameraInfo("0", null), new f0.CameraInfo("1", live)));
        // Kind 4 finds a camera by id. "0" matches a camera with no live data and does not throw.
        // "9" matches nothing. "1" removes the observer from live, leaving it with no observers.
        run(cams, observer, "0", 4);
        run(cams, observer, "9", 4);
        run(cams, observer, "1", 4);
        assertTrue(live.observers.isEmpty());
    }

    @Test
    public void emojiFontLoadsOnExecutorOrFails() throws Exception {
        var cb = new s8.MetadataRepoLoaderCallback() {
            public void onFailed(Throwable t) { got.add(t.getMessage()); }
            public void onLoaded(Typeface font) { got.add(font); }
        };
        ThreadPoolExecutor none = pool(), exec = pool();
        // With no font provider registered, the first run reports a failure and shuts its executor
        // down.
        run(new k7.BackgroundDefaultLoader(ctx), cb, none, 5);
        assertTrue(none.isShutdown());
        ResolveInfo info = new ResolveInfo();
        ProviderInfo p = info.providerInfo = new ProviderInfo();
        p.authority = "fonts";
        (p.applicationInfo = new ApplicationInfo()).flags = ApplicationInfo.FLAG_SYSTEM;
        // This registers a provider entry for the emoji-font intent, so the second load gets
        // further and fails with a different message.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        run(new k7.BackgroundDefaultLoader(ctx), cb, exec, 5);
        // awaitTermination returns true only once the executor is shut down, so the loader also
        // shuts down the executor it was given on this path.
        assertTrue(exec.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(2, got.size());
        assertEquals("The font provider has no emoji font.", got.get(1));
    }

    private static ThreadPoolExecutor pool() {
        return (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
    }

    @Test
    public void releasedFlagPicksRunnable() {
        Runnable set = () -> got.add("set"), otherwise = () -> got.add("else");
        var dual = new o0.DualSurfaceProcessor(new FrameRenderer());
        dual.released = true;
        // Kind 6 on a processor that is not released runs the second runnable. Kind 10 on the dual
        // processor with released set to true runs the first one. got becomes else, then set.
        run(new n0.SurfaceProcessor(new FrameRenderer()), set, otherwise, 6);
        run(dual, set, otherwise, 10);
        assertEquals(List.of("else", "set"), got);
    }

    @Test
    public void rendererInitCompletesOrFailsCallback() throws Exception {
        FrameRenderer renderer = new FrameRenderer();
        var range = new z.DynamicRange();
        c4.Completer first = new c4.Completer(), again = new c4.Completer();
        // Both processors share one renderer. The first initialisation stores the range and
        // completes with null, while the dual one's completer completes exceptionally.
        new DispatchTask(new n0.SurfaceProcessor(renderer), range, first).run();
        new DispatchTask(new o0.DualSurfaceProcessor(renderer), range, again).run();
        assertSame(range, renderer.range);
        assertNull(first.get());
        assertTrue(again.isCompletedExceptionally());
    }

    @Test
    public void entryIsHandedToNode() {
        n0.Edge input = new n0.Edge(), output = new n0.Edge();
        a2.SurfaceProcessorNode node = new a2.SurfaceProcessorNode();
        // Kind 8 maps the entry's value, the output edge, to the input edge. The key "k" plays no
        // part in the assert.
        run(node, input, Map.entry("k", output), 8);
        assertSame(input, node.inputFor.get(output));
    }

    @Test
    public void customKeyStoredBadKeyThrowsOnlyWhenDebuggable() {
        var crashlytics = new qa.CrashlyticsCore(new qa.CrashlyticsController(ctx, null, null));
        // Kind 11 stores the key and value pair. A null key is ignored when the app is not
        // debuggable, and throws IllegalArgumentException once the debuggable flag is restored.
        run(crashlytics, "k", "v", 11);
        assertEquals(Map.of("k", "v"), crashlytics.controller.userMetadata.customKeys.keys);
        ctx.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        run(crashlytics, null, "v", 11);
        ctx.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertThrows(IllegalArgumentException.class, () -> run(crashlytics, null, "v", 11));
    }

    @Test
    public void nonFatalIsPersistedForOpenSession() throws Exception {
        File dir = new File(ctx.getCacheDir(), "sessions"), session = new File(dir, "s1");
        assertTrue(session.mkdirs());
        var handler = new qa.CrashHandler();
        var crashlytics = new qa.CrashlyticsCore(new qa.CrashlyticsController(ctx, new wa.SessionReportingCoordinator(dir), handler));
        long now = System.currentTimeMillis() / 1000;
        // The first run writes one event file into the open session directory. The second runs
        // while handling is true and writes nothing, so exactly one file exists.
        run(crashlytics, new f0.OperationCanceledException("x"), Map.of("k", "v"), 12);
        handler.handling.set(true);
        run(crashlytics, new f0.OperationCanceledException("x"), Map.of(), 12);
        File[] files = session.listFiles();
        assertEquals(1, files.length);
        JSONObject event = new JSONObject(Files.readString(files[0].toPath()));
        assertEquals("v", event.getJSONObject("keys").getString("k"));
        // now is taken in seconds before the run, so the event's timestamp must be in seconds too
        // and within one second of it.
        assertTrue(event.getLong("timestamp") - now <= 1);
    }

    @Test
    public void completionDoneEvenWhenHandlingThrows() {
        c9.TaskCompletionSource done = new c9.TaskCompletionSource();
        Intent intent = new Intent("x");
        qb.IntentHandler service = in -> {
            got.add(in);
            throw new IllegalStateException();
        };
        // The handler's exception still propagates out of run, but the completion source is marked
        // done and the intent was handled.
        assertThrows(IllegalStateException.class, () -> run(service, intent, done, 13));
        assertTrue(done.isDone() && got.contains(intent));
    }

    @Test
    public void cameraCallbackIsRegisteredWithExecutor() {
        var control = new s.CameraControlImpl();
        f0.CameraCaptureCallback cb = update();
        Executor executor = Runnable::run;
        // Kind 14 puts the callback in the control's callback set and maps it to the given
        // executor.
        run(control, executor, cb, 14);
        assertTrue(control.callbackSet.callbacks.contains(cb) && control.callbackSet.executors.get(cb) == executor);
    }

    private f0.CameraCaptureCallback update() {
        return new f0.CameraCaptureCallback() {
            public void onUpdate() { got.add("update"); }
        };
    }

    @Test
    public void zoomResetsWhenInactiveElseApplied() throws Exception {
        var zoom = new s.CropRegionZoomImpl(new Rect(0, 0, 400, 300));
        b8.ZoomControl control = new b8.ZoomControl(new s.CameraControlImpl(), zoom, got::add);
        // The callback is registered with a synchronous executor before zooming, so a successful
        // zoom makes it report "update" into got.
        run(control.cameraControl, (Executor) Runnable::run, update(), 14);
        control.zoomState.setZoomRatio(3f);
        c4.Completer refused = new c4.Completer(), done = new c4.Completer();
        // While the camera is inactive, kind 15 resets the zoom state, reporting ratio 1 even
        // though it was set to 3. It also fails the completer with "Camera is not active."
        run(control, refused, new j0.ImmutableZoomState(2f), 15);
        assertEquals(1f, ((j0.ImmutableZoomState) got.get(0)).zoomRatio, 0f);
        assertEquals("Camera is not active.", assertThrows(ExecutionException.class, refused::get).getCause().getMessage());
        control.active = true;
        run(control, done, new j0.ImmutableZoomState(2f), 15);
        // With the camera active, ratio 2 on a 400 by 300 region gives a centred 200 by 150 crop.
        // The offsets are (400 − 200) / 2 = 100 and (300 − 150) / 2 = 75, so the crop is Rect(100,
        // 75, 300, 225).
        assertEquals(new Rect(100, 75, 300, 225), zoom.cropRect);
        assertNull(done.get());
        assertEquals("update", got.get(1));
    }

    @Test
    public void surfacePreparedIsForwarded() {
        Surface surface = new Surface(new SurfaceTexture(0));
        var cb = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) {}
            public void onConfigureFailed(CameraCaptureSession s) {}
            public void onSurfacePrepared(CameraCaptureSession s, Surface sf) { got.add(sf); }
        };
        // Kind 16 ignores the session argument and forwards the prepared surface to the wrapped
        // callback's onSurfacePrepared.
        run(new t.StateCallbackWrapper(cb), null, surface, 16);
        assertEquals(List.of(surface), got);
    }

    @Test
    public void surfaceRequestDoneWhenPendingElseWaits() {
        var view = new u0.SurfaceViewImpl(new SurfaceView(ctx));
        z.SurfaceRequest first = new z.SurfaceRequest(new Size(4, 3)), second = new z.SurfaceRequest(new Size(4, 3));
        // With needToInvalidate set, kind 17 finishes the request at once: recreation is done, the
        // surface is cancelled and no request is kept. Without it, the request stays pending with
        // its size as the target size.
        view.callback.needToInvalidate = true;
        run(view, first, null, 17);
        assertTrue(first.recreation.isDone() && first.surface.isCancelled() && view.callback.request == null);
        run(view, second, null, 17);
        assertSame(second, view.callback.request);
        assertEquals(new Size(4, 3), view.callback.targetSize);
    }

    @Test
    public void pickedPhotosResolveUnlessOneHasError() throws Exception {
        File img = new File(ctx.getCacheDir(), "p.jpg");
        Files.write(img.toPath(), new byte[] {1, 2});
        Uri ok = Uri.fromFile(img), missing = Uri.parse("file:///none.jpg");
        // Kind 18 reads each picked URI. A readable file resolves with its extension as the
        // format, "jpg". A list containing a missing file rejects the whole call, even though a
        // readable file is also present.
        run(new v6.PhotoReader(ctx), List.of(ok), call(), 18);
        JSONObject photo = new JSONObject(got.get(0).toString()).getJSONObject("data")
                .getJSONArray("photos").getJSONObject(0);
        assertEquals("jpg", photo.getString("format"));
        run(new v6.PhotoReader(ctx), List.of(missing, ok), call(), 18);
        assertTrue(got.get(1).toString().contains("Unable to process image"));
    }

    @Test
    public void otherKindDropsFinishedRequest() {
        cd.RequestMonitor monitor = new cd.RequestMonitor();
        ea.Request request = new ea.Request();
        monitor.requests.add(request);
        // A kind with no branch of its own, 99 here, removes the finished request from the
        // monitor's list.
        run(monitor, new s.RequestListener(), request, 99);
        assertTrue(monitor.requests.isEmpty());
    }
}
