/*
 * Packs one deferred action into a Runnable as a kind selector plus four untyped slots, filled by
 * one of two constructors, and run() casts the slots back to the types that kind expects. Kind 0
 * invokes a plugin method through its handle. Kind 2 looks up a transport backend and schedules a
 * decorated event inside the store's critical section, reporting the outcome to a callback. Kind 4
 * writes a session's user id, keys and rollouts to files. Kinds 5 to 7 forward camera capture
 * events to a wrapped callback, and any other kind releases a preview surface.
 */
package com.getcapacitor;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.view.Surface;

import backend.Backend;

import backends.DefaultBackend;

import callback.ScheduleCallback;

import camera.CaptureCallbackWrapper;

import com.getcapacitor.plugin.SystemBars;

import ee.forgr.capacitor_navigation_bar.CapgoNavigationBarPlugin;

import future.ReleaseFuture;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import logging.Logger2;

import logging.LogUtil;

import metadata.MetadataStore;

import preview.TextureViewPreview;

import scheduler.EventScheduler;

import session.SessionMetadata;

import store.EventStore;

import surface.SurfaceRequestHandle;

import transport.TransportEvent;
import transport.TransportTarget;

import util.CloseUtil;

// Runs one of several deferred tasks, selected by kind.
public final class a_2 implements Runnable {
    /**
     * kind picks the branch in run(). The four object slots mean different things in each branch and
     * are cast without checks, so pairing a kind with the wrong arguments fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores each argument in the slot of the same name, unlike the overload at the end of the
     * class, which takes its string-typed argument second and files it as arg2.
     */
    public a_2(Object receiver, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // Kinds 0 through 7 have their own cases, and any other value, negatives included, falls
        // through to the surface-release branch.
        switch (kind) {
            case 0:
                {
                    Bridge bridge = (Bridge) this.receiver;
                    PluginHandle handle = (PluginHandle) this.arg1;
                    String methodName = (String) arg2;
                    PluginCall call = (PluginCall) arg3;
                    try {
                        // invoke takes the call first and the method name second, the reverse of
                        // the order in the slots.
                        handle.invoke(call, methodName);
                        // A call is kept in bridge.savedCalls under its callbackId only when
                        // keepAlive is set, and only after handle.invoke returned, so a call whose
                        // method threw is never stored.
                        if (call.keepAlive) {
                            bridge.savedCalls.put(call.callbackId, call);
                        }
                    } catch (InvalidPluginMethodException | PluginLoadException e) {
                        // An invalid method or a plugin load failure is only logged, so run()
                        // returns normally and the caller sees no exception.
                        LogUtil.error("Unable to execute plugin method", e);
                    } catch (Exception e) {
                        LogUtil.error("Serious error executing plugin", e);
                        // Every other exception is logged and then rethrown wrapped in a
                        // RuntimeException, so it leaves run() on whatever thread executes this
                        // task.
                        throw new RuntimeException(e);
                    }
                    return;
                }
            case 1:
                // arg2 is passed before arg1 here, which matches the second constructor, where the
                // string-typed argument lands in arg2.
                SystemBars.d((SystemBars) this.receiver, (String) arg2, (String) this.arg1, (PluginCall) arg3);
                return;
            case 2:
                {
                    EventScheduler scheduler = (EventScheduler) this.receiver;
                    TransportTarget target = (TransportTarget) this.arg1;
                    String backendName = target.backendName;
                    ScheduleCallback callback = (ScheduleCallback) arg2;
                    TransportEvent event = (TransportEvent) arg3;
                    Logger logger = EventScheduler.logger;
                    try {
                        Backend backend = scheduler.backendRegistry.get(backendName);
                        // An unregistered name is reported through the callback instead of thrown,
                        // so for a name x the callback gets an IllegalArgumentException reading
                        // "Transport backend 'x' is not registered".
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            callback.onScheduled(new IllegalArgumentException(message));
                        } else {
                            // A registered backend of any other type makes this cast throw, and
                            // the catch below reports that to the callback like any other error.
                            TransportEvent decorated = ((DefaultBackend) backend).decorate(event);
                            // Kind 2 of DeferredTask holds the scheduler, target and decorated
                            // event and runs inside the store's critical section. Success is
                            // reported with onScheduled(null) only after that section returns
                            // without throwing.
                            DeferredTask task = new DeferredTask(scheduler, target, decorated, 2);
                            ((EventStore) scheduler.guard).runCriticalSection(task);
                            callback.onScheduled(null);
                        }
                    } catch (Exception e) {
                        // Failures from the lookup, the decoration or the critical section all
                        // reach the callback as the exception itself, and only its message is
                        // logged.
                        logger.warning("Error scheduling event " + e.getMessage());
                        callback.onScheduled(e);
                    }
                    return;
                }
            case 3:
                CapgoNavigationBarPlugin.e((CapgoNavigationBarPlugin) this.receiver, (String) arg2, (String) this.arg1,
                        (String) arg3);
                return;
            case 4:
                {
                    SessionMetadata metadata = (SessionMetadata) this.receiver;
                    String sessionId = (String) arg2;
                    Map keys = (Map) this.arg1;
                    List rollouts = (List) arg3;
                    MetadataStore store = (MetadataStore) metadata.store;
                    AtomicMarkableReference userId = (AtomicMarkableReference) metadata.userId;
                    // Only the reference of the markable reference is read, so its mark plays no
                    // part here, and a null user id writes nothing.
                    if ((String) userId.getReference() != null) {
                        store.writeUserId(sessionId, (String) userId.getReference());
                    }
                    // An empty keys map skips the write entirely rather than writing an empty set.
                    if (!keys.isEmpty()) {
                        store.writeKeys(sessionId, keys, false);
                    }
                    // The rollouts-state file for the session is touched only when the list has
                    // entries, so an empty list leaves any existing file as it was.
                    if (!rollouts.isEmpty()) {
                        File file = store.fileStore.getSessionFile(sessionId, "rollouts-state");
                        if (rollouts.isEmpty()) {
                            MetadataStore.deleteWithReason(file, "Rollout state is empty for session: " + sessionId);
                        } else {
                            Writer writer = null;
                            try {
                                // Serialization runs before the file is opened. Whether
                                // serializing, opening or writing fails, the catch deletes the
                                // session's rollouts file, so no partial JSON is left behind.
                                String json = MetadataStore.serializeRollouts(rollouts);
                                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                                        MetadataStore.CHARSET));
                                writer.write(json);
                                writer.flush();
                            } catch (Exception e) {
                                Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                                MetadataStore.deleteFile(file);
                            } finally {
                                // This runs on success and after the delete on failure. writer is
                                // still null here if the FileOutputStream constructor threw.
                                CloseUtil.closeOrLog(writer, "Failed to close rollouts state file.");
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.receiver;
                    CameraCaptureSession session = (CameraCaptureSession) this.arg1;
                    CaptureRequest request = (CaptureRequest) arg2;
                    TotalCaptureResult result = (TotalCaptureResult) arg3;
                    ((CameraCaptureSession.CaptureCallback) wrapper.callback).onCaptureCompleted(session, request, result);
                    return;
                }
            case 6:
                {
                    CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.receiver;
                    CameraCaptureSession session = (CameraCaptureSession) this.arg1;
                    CaptureRequest request = (CaptureRequest) arg2;
                    CaptureResult result = (CaptureResult) arg3;
                    ((CameraCaptureSession.CaptureCallback) wrapper.callback).onCaptureProgressed(session, request, result);
                    return;
                }
            case 7:
                {
                    CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.receiver;
                    CameraCaptureSession session = (CameraCaptureSession) this.arg1;
                    CaptureRequest request = (CaptureRequest) arg2;
                    CaptureFailure failure = (CaptureFailure) arg3;
                    ((CameraCaptureSession.CaptureCallback) wrapper.callback).onCaptureFailed(session, request, failure);
                    return;
                }
            default:
                {
                    TextureViewPreview preview = (TextureViewPreview) this.receiver;
                    Surface surface = (Surface) this.arg1;
                    ReleaseFuture releaseFuture = (ReleaseFuture) arg2;
                    SurfaceRequestHandle surfaceRequest = (SurfaceRequestHandle) arg3;
                    Logger2.debug("TextureViewImpl", "Safe to release surface.");
                    // The listener runs before the surface is released and is then cleared, so a
                    // listener that was set fires at most once.
                    DeferredTask listener = preview.surfaceNotInUseListener;
                    if (listener != null) {
                        listener.run();
                        preview.surfaceNotInUseListener = null;
                    }
                    // The surface is released whether or not a listener was set.
                    surface.release();
                    // Clear the pending state only if it still belongs to this release.
                    if (preview.releaseFuture == releaseFuture) {
                        preview.releaseFuture = null;
                    }
                    // Both checks compare by reference, so only the exact objects captured when
                    // this task was built are cleared, and a newer request stored on the preview
                    // stays in place.
                    if (preview.surfaceRequest == surfaceRequest) {
                        preview.surfaceRequest = null;
                    }
                    return;
                }
        }
    }

    /**
     * This overload takes the string second but stores it in arg2, not arg1. Cases 1, 3 and 4 read
     * their arguments with that mapping.
     */
    public a_2(Object receiver, String arg2, Object arg1, Object arg3, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }
}
