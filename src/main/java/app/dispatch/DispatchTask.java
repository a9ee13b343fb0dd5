/*
 * Packs many different pieces of deferred work into one Runnable, so any of them can be handed to
 * an executor or handler as a plain task. Each task carries three untyped slots (target, arg,
 * extra) and an integer kind. run() switches on kind, casts the slots to the types that branch
 * expects and then does the work, usually by calling into the target object. The slots are final
 * and set only in a constructor, so a task's behaviour is fixed once it is created.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.webkit.ValueCallback;

import androidx.lifecycle.LiveData;

import c4.Completer;

import com.capacitorjs.plugins.statusbar.StatusBarPlugin;
import com.getcapacitor.cordova.MockCordovaWebViewImpl;
import com.getcapacitor.PluginCall;
import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;

import f0.OperationCanceledException;
import f0.CameraInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import k7.BackgroundDefaultLoader;

import logging.Logger2;

import m5.ExecutorShutdownCallback;
import m5.FontRequestEmojiCompatConfig;
import m5.FontRequestMetadataLoader;

import n0.Edge;

import org.json.JSONArray;

import qa.CrashHandler;

import s.CameraControlImpl;

import s8.DefaultEmojiCompatConfig;
import s8.MetadataRepoLoaderCallback;

import kotlin.jvm.internal.Intrinsics;

import z.DynamicRange;
import z.SurfaceRequest;

public final class DispatchTask implements Runnable {
    /**
     * The runtime type of arg, target and extra depends entirely on kind; a non-null slot whose
     * object does not fit the cast in the chosen case throws ClassCastException when run() reaches
     * it.
     */
    public final Object arg;
    public final Object target;
    public final Object extra;
    public final int kind;

    /**
     * The parameter order is target, arg, extra, kind, which differs from the field declaration
     * order, so callers must put each object in the slot the chosen case reads.
     */
    public DispatchTask(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }


    @Override
    public final void run() {
        // Every case ends in a return, so no case falls through into the next one.
        switch (kind) {
            case 0: { // StatusBarPlugin.f
                StatusBarPlugin.f((StatusBarPlugin) target, (Boolean) arg, (PluginCall) extra);
                return;
            }
            case 1: { // evaluate script on the bridge web view
                final com.getcapacitor.Bridge bridge = (com.getcapacitor.Bridge) this.target;
                final String js = (String) this.arg;
                final ValueCallback cb = (ValueCallback) this.extra;
                // WebView requires evaluateJavascript to be called on its UI thread, so this task
                // must run on that thread; the callback receives the script's result.
                bridge.webView.evaluateJavascript(js, cb);
                return;
            }
            case 2: { // evaluate script on the mock Cordova web view
                final MockCordovaWebViewImpl mockCordovaWebViewImpl = (MockCordovaWebViewImpl) this.target;
                final String script = (String) this.arg;
                final ValueCallback callback = (ValueCallback) this.extra;
                mockCordovaWebViewImpl.h.evaluateJavascript(script, callback);
                return;
            }
            case 3: { // deliver either the error or the result list
                final Throwable err = (Throwable) this.target;
                final f0.CallbackHolder holder = (f0.CallbackHolder) this.arg;
                final List data = (List) this.extra;
                // A non-null error takes priority, so the results list is ignored even when it is
                // also set, and only one of onError or onResults is ever called.
                if (err != null) {
                    holder.callback.onError(err);
                    return;
                }
                holder.callback.onResults(data);
                return;
            }
            case 4: { // remove the observer from the first camera with the id
                CameraInfo match;
                final androidx.lifecycle.Observer observer = (androidx.lifecycle.Observer) this.arg;
                final String cameraId = (String) this.extra;
                // Only the first camera whose id matches is used. No match, a null live data, or
                // an IllegalArgumentException all end quietly without removing anything.
                try {
                    final ArrayList cameras = (ArrayList) this.target;
                    final int size = cameras.size();
                    match = null;
                    // This is a linear scan from index 0, and areEqual treats two nulls as equal,
                    // so a null cameraId matches the first camera that reports a null id.
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            break;
                        }
                        final Object camera = cameras.get(i);
                        if (Intrinsics.areEqual(((CameraInfo) camera).getCameraId(), cameraId)) {
                            match = (CameraInfo) camera;
                            break;
                        } else {
                            ++i;
                        }
                    }
                    if (match != null) {
                        final LiveData liveData = match.getCameraState();
                        if (liveData != null) {
                            liveData.removeObserver(observer);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (final IllegalArgumentException ex) {
                    return;
                }
            }
            case 5: { // load the EmojiCompat font on the given executor
                final BackgroundDefaultLoader loader = (BackgroundDefaultLoader) this.target;
                final MetadataRepoLoaderCallback loaderCallback = (MetadataRepoLoaderCallback) this.arg;
                final ThreadPoolExecutor executorService = (ThreadPoolExecutor) this.extra;
                try {
                    // A null config is turned into an exception here so that it takes the same
                    // catch path as any failure during loading.
                    final FontRequestEmojiCompatConfig fontConfig = DefaultEmojiCompatConfig.create(loader.context);
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final FontRequestMetadataLoader metadataLoader = fontConfig.metadataLoader;
                    // The executor is assigned under the loader's lock, before loading starts, so the
                    // loader sees it when the load begins.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executorService;
                    }
                    // The caller's callback is wrapped together with the executor before loading
                    // starts.
                    fontConfig.metadataLoader.load(new ExecutorShutdownCallback(loaderCallback, executorService));
                }
                catch (final Throwable t) {
                    // Any Throwable, including the one thrown above for a missing provider, goes
                    // to onFailed, and shutdown() then stops the executor from taking new work, so
                    // it cannot be reused after a failure.
                    loaderCallback.onFailed(t);
                    executorService.shutdown();
                }
                return;
            }
            case 6: {
                final n0.SurfaceProcessor processor = (n0.SurfaceProcessor) this.target;
                final Runnable whenSet = (Runnable) this.arg;
                final Runnable otherwise = (Runnable) this.extra;
                // Exactly one of the two runnables runs, chosen by the processor's released flag at
                // the moment this task runs.
                if (processor.released) {
                    whenSet.run();
                    return;
                }
                else {
                    otherwise.run();
                    return;
                }
            }
            case 7: {
                final n0.SurfaceProcessor processor = (n0.SurfaceProcessor) this.target;
                final DynamicRange dynamicRange = (DynamicRange) this.arg;
                final Completer callback = (Completer) this.extra;
                // The callback completes with null only on success. A RuntimeException goes to
                // setException, while Errors still propagate to the caller.
                try {
                    processor.renderer.init(dynamicRange);
                    // set(null) runs only after init returns normally, so the completer is never
                    // marked successful for a renderer that failed to initialise.
                    callback.set(null);
                }
                catch (final RuntimeException exception) {
                    callback.setException(exception);
                }
                return;
            }
            case 8: {
                ((a2.SurfaceProcessorNode) this.target).createAndSendSurfaceOutput((Edge) this.arg, (Map.Entry) this.extra);
                return;
            }
            case 9: {
                final o0.DualSurfaceProcessor processor = (o0.DualSurfaceProcessor) this.target;
                final DynamicRange dynamicRange = (DynamicRange) this.arg;
                final Completer callback = (Completer) this.extra;
                try {
                    // This mirrors the single-processor init for the dual processor and completes
                    // the callback in the same way.
                    processor.renderer.init(dynamicRange);
                    callback.set(null);
                }
                catch (final RuntimeException exception) {
                    callback.setException(exception);
                }
                return;
            }
            case 10: {
                final o0.DualSurfaceProcessor processor = (o0.DualSurfaceProcessor) this.target;
                final Runnable whenSet = (Runnable) this.arg;
                final Runnable otherwise = (Runnable) this.extra;
                // Exactly one of the two runnables runs, chosen by the processor's released flag when
                // the task runs.
                if (processor.released) {
                    whenSet.run();
                    return;
                }
                else {
                    otherwise.run();
                    return;
                }
            }
            case 11: { // set a custom crash report key
                final qa.CrashlyticsCore crashlytics = (qa.CrashlyticsCore) this.target;
                final String key = (String) this.arg;
                final String value = (String) this.extra;
                final qa.CrashlyticsController controller = crashlytics.controller;
                try {
                    controller.userMetadata.customKeys.setKey(key, value);
                    return;
                }
                catch (IllegalArgumentException ex) {
                    final Context context = controller.context;
                    // A debuggable build rethrows so that the bad key surfaces at once, while
                    // other builds log it and continue; a null context counts as not debuggable.
                    if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw ex;
                    }
                    Log.e("FirebaseCrashlytics",
                            "Attempting to set custom attribute with null key, ignoring.", null);
                }
                return;
            }
            case 12: { // persist a non-fatal event for the open session
                final qa.CrashlyticsCore crashlytics = (qa.CrashlyticsCore) this.target;
                final OperationCanceledException throwable = (OperationCanceledException) this.arg;
                final Map keys = (Map) this.extra;
                final Thread currentThread = Thread.currentThread();
                final qa.CrashlyticsController controller = crashlytics.controller;
                // The clock is read before the handler check, so the timestamp marks when this
                // task ran, not when the event was first raised.
                final long currentTimeMillis = System.currentTimeMillis();
                final CrashHandler exceptionHandler = controller.crashHandler;
                // When the handler's handling flag is set, the event is dropped without logging.
                if (exceptionHandler == null || !exceptionHandler.handling.get()) {
                    // Integer division truncates, so 5,999 ms becomes 5 seconds.
                    final long timestampSeconds = currentTimeMillis / 1000L;
                    final String sessionId = controller.getCurrentSessionId();
                    // Without an open session there is nothing to attach the event to, so it is
                    // logged as a warning and dropped.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    }
                    final sa.EventMetadata event = new sa.EventMetadata(sessionId, timestampSeconds, keys);
                    final wa.SessionReportingCoordinator reporter = controller.reportingCoordinator;
                    reporter.getClass();
                    final String message = "Persisting non-fatal event for session ".concat(sessionId);
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", message, null);
                    }
                    // The thread recorded here is the one running this task, which may not be the
                    // thread that created the throwable.
                    reporter.persistEvent(throwable, currentThread, "error", event, false);
                    return;
                } else {
                    return;
                }
            }
            case 13: { // handle the intent, then complete the task
                final qb.IntentHandler service = (qb.IntentHandler) this.target;
                final Intent intent = (Intent) this.arg;
                final c9.TaskCompletionSource completion = (c9.TaskCompletionSource) this.extra;
                try {
                    service.handleIntent(intent);
                }
                finally {
                    // Because this is in finally, the task completes even if handleIntent throws;
                    // the exception still propagates after the result is set, and the task never
                    // reports a failure.
                    completion.setResult(null);
                }
                return;
            }
            case 14: { // register a callback with its executor
                final CameraControlImpl cameraControl = (CameraControlImpl) this.target;
                final Executor executor = (Executor) this.arg;
                final f0.CameraCaptureCallback callback = (f0.CameraCaptureCallback) this.extra;
                final s.CameraCaptureCallbackSet callbacks = cameraControl.callbackSet;
                // The callback goes into the callback list and is also paired with its executor in
                // the executors collection, so both need updating together.
                callbacks.callbacks.add(callback);
                callbacks.executors.put(callback, executor);
                return;
            }
            case 15: {
                final b8.ZoomControl control = (b8.ZoomControl) this.target;
                final Completer completer = (Completer) this.arg;
                final j0.ImmutableZoomState request = (j0.ImmutableZoomState) this.extra;
                // When active is false, the value is reset to 1.0 under the lock on zoomState and
                // published as a snapshot outside the lock. The request then fails and is not forwarded.
                if (!control.active) {
                    j0.ImmutableZoomState state;
                    synchronized (control.zoomState) {
                        control.zoomState.setZoomRatio(1.0f);
                        state = j0.ImmutableZoomState.create(control.zoomState);
                    }
                    control.publishState(state);
                    completer.setException(new OperationCanceledException("Camera is not active."));
                    return;
                }
                // While the camera is active, the requested ratio is forwarded along with the same
                // completer, which is not completed here; the session configuration is then
                // updated at once.
                control.zoomImpl.setZoomRatio(request.zoomRatio, completer);
                control.cameraControl.updateSessionConfigSynchronous();
                return;
            }
            case 16: {
                final t.StateCallbackWrapper wrapper = (t.StateCallbackWrapper) this.target;
                final CameraCaptureSession session = (CameraCaptureSession) this.arg;
                final Surface surface = (Surface) this.extra;
                wrapper.wrappedCallback.onSurfacePrepared(session, surface);
                return;
            }
            case 17: {
                final u0.SurfaceViewImpl view = (u0.SurfaceViewImpl) this.target;
                final SurfaceRequest request = (SurfaceRequest) this.arg;
                final com.getcapacitor.DeferredTask listener = (com.getcapacitor.DeferredTask) this.extra;
                final u0.SurfaceRequestCallback surfaceCallback = view.callback;
                // The previous request is cancelled before either branch runs, so at most one
                // request is held at a time.
                surfaceCallback.cancelPreviousRequest();
                // A pending needToInvalidate flag is consumed once. The request is then completed
                // here and not stored.
                if (surfaceCallback.needToInvalidate) {
                    surfaceCallback.needToInvalidate = false;
                    request.willNotProvideSurface();
                    request.recreation.set(null);
                    return;
                } else {
                    // The new request replaces the stored one, along with its listener and target
                    // size.
                    surfaceCallback.request = request;
                    surfaceCallback.surfaceNotInUseListener = listener;
                    final Size size = request.resolution;
                    surfaceCallback.targetSize = size;
                    // The provided flag is cleared so the new request starts out as not yet served
                    // by a surface.
                    surfaceCallback.wasSurfaceProvided = false;
                    // If tryToComplete() reports no usable surface yet, the holder is resized to the
                    // request size and the request waits for a new surface.
                    if (!surfaceCallback.tryToComplete()) {
                        Logger2.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        surfaceCallback.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                        return;
                    }
                    return;
                }
            }
            case 18: { // collect picked photos, rejecting on the first error
                final v6.PhotoReader plugin = (v6.PhotoReader) this.target;
                final List uris = (List) this.arg;
                final PluginCall call = (PluginCall) this.extra;
                final JSObject result = new JSObject();
                final JSONArray photos = new JSArray();
                // An empty list skips the loop and resolves with an empty photos array.
                for (final Uri uri : (List<Uri>) uris) {
                    try {
                        final JSObject photo = plugin.processPickedImage(uri);
                        // An empty error string counts as no error. A non-empty one rejects the
                        // whole call, and the photos gathered so far are discarded.
                        if (photo.getString("error", null) != null && !photo.getString("error", null).isEmpty()) {
                            call.reject(photo.getString("error", null), null, null);
                            return;
                        }
                        photos.put(photo);
                    }
                    catch (final SecurityException ex) {
                        call.reject("SecurityException", null, null);
                        return;
                    }
                }
                result.put("photos", photos);
                call.resolve(result);
                return;
            }
            // This branch is reached for kind 19 and any other value without its own case,
            // negatives included.
            default: {
                final cd.RequestMonitor monitor = (cd.RequestMonitor) this.target;
                final s.RequestListener listener = (s.RequestListener) this.arg;
                final ea.Request request = (ea.Request) this.extra;
                monitor.getClass();
                // The log line uses the toString() of the listener and the monitor.
                Log.d("RequestMonitor", "RequestListener " + listener + " done " + monitor);
                monitor.requests.remove(request);
                return;
            }
        }
    }

    /**
     * This constructor fixes kind to 7, so the renderer init for a single processor cannot be
     * paired with the wrong case.
     */
    public DispatchTask(final n0.SurfaceProcessor processor, final DynamicRange dynamicRange, final Completer callback) {
        this.kind = 7;
        this.target = processor;
        this.arg = dynamicRange;
        this.extra = callback;
    }

    /**
     * This constructor fixes kind to 9 for the dual processor's renderer init.
     */
    public DispatchTask(final o0.DualSurfaceProcessor processor, final DynamicRange dynamicRange, final Completer callback) {
        this.kind = 9;
        this.target = processor;
        this.arg = dynamicRange;
        this.extra = callback;
    }
}
