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

import sync.Guard;

import transport.TransportEvent;
import transport.TransportTarget;

import util.CloseUtil;

// Runs one of several deferred tasks, selected by X.
public final class a_2 implements Runnable {
    /**
     * X picks the branch in run(). The four object slots mean different things in each branch and
     * are cast without checks, so pairing a kind with the wrong arguments fails with
     * ClassCastException.
     */
    public final int X;
    public final Object b0;
    public final Object c0;
    public final Object Y;
    public final Object Z;

    /**
     * Arguments are stored in order: o in b0, o1 in c0, o2 in Y, o3 in Z.
     */
    public a_2(Object o, Object o1, Object o2, Object o3, int kind) {
        X = kind;
        b0 = o;
        c0 = o1;
        Y = o2;
        Z = o3;
    }

    @Override
    public final void run() {
        switch (X) {
            case 0:
                {
                    Bridge bridge = (Bridge) this.b0;
                    PluginHandle handle = (PluginHandle) this.c0;
                    String methodName = (String) Y;
                    PluginCall call = (PluginCall) Z;
                    try {
                        handle.invoke(call, methodName);
                        // A call is kept in bridge.savedCalls under its callbackId only when
                        // keepAlive is set, and only after handle.invoke returned, so a call whose
                        // method threw is never stored.
                        if (call.keepAlive) {
                            bridge.savedCalls.put(call.callbackId, call);
                        }
                    } catch (InvalidPluginMethodException | PluginLoadException e) {
                        LogUtil.error("Unable to execute plugin method", e);
                    } catch (Exception e) {
                        LogUtil.error("Serious error executing plugin", e);
                        throw new RuntimeException(e);
                    }
                    return;
                }
            case 1:
                SystemBars.d((SystemBars) this.b0, (String) Y, (String) this.c0, (PluginCall) Z);
                return;
            case 2:
                {
                    EventScheduler scheduler = (EventScheduler) this.b0;
                    TransportTarget target = (TransportTarget) this.c0;
                    String backendName = target.backendName;
                    ScheduleCallback callback = (ScheduleCallback) Y;
                    TransportEvent event = (TransportEvent) Z;
                    Logger logger = EventScheduler.logger;
                    try {
                        Backend backend = scheduler.backendRegistry.get(backendName);
                        // For an unregistered backend name, the callback gets an
                        // IllegalArgumentException and nothing is stored.
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            callback.onScheduled(new IllegalArgumentException(message));
                        } else {
                            // This cast assumes every registered backend is a DefaultBackend. Any
                            // other type throws ClassCastException, which the catch below passes
                            // to the callback.
                            TransportEvent decorated = ((DefaultBackend) backend).decorate(event);
                            Guard guard = scheduler.guard;
                            DeferredTask task = new DeferredTask(scheduler, target, decorated, 2);
                            ((EventStore) guard).runCriticalSection(task);
                            callback.onScheduled(null);
                        }
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                        callback.onScheduled(e);
                    }
                    return;
                }
            case 3:
                CapgoNavigationBarPlugin.e((CapgoNavigationBarPlugin) this.b0, (String) Y, (String) this.c0,
                        (String) Z);
                return;
            case 4:
                {
                    SessionMetadata metadata = (SessionMetadata) this.b0;
                    String sessionId = (String) Y;
                    Map keys = (Map) this.c0;
                    List rollouts = (List) Z;
                    MetadataStore store = (MetadataStore) metadata.store;
                    AtomicMarkableReference userId = (AtomicMarkableReference) metadata.userId;
                    // The user id is written only when one has been set.
                    if ((String) userId.getReference() != null) {
                        store.writeUserId(sessionId, (String) userId.getReference());
                    }
                    // An empty key map skips the key write.
                    if (!keys.isEmpty()) {
                        store.writeKeys(sessionId, keys, false);
                    }
                    if (!rollouts.isEmpty()) {
                        File file = store.fileStore.getSessionFile(sessionId, "rollouts-state");
                        if (rollouts.isEmpty()) {
                            MetadataStore.deleteWithReason(file, "Rollout state is empty for session: " + sessionId);
                        } else {
                            // writer is declared outside the try so that finally can close it. It
                            // is still null if serialization or opening the file throws.
                            Writer writer = null;
                            try {
                                String json = MetadataStore.serializeRollouts(rollouts);
                                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                                        MetadataStore.CHARSET));
                                writer.write(json);
                                writer.flush();
                            } catch (Exception e) {
                                Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                                MetadataStore.deleteFile(file);
                            } finally {
                                CloseUtil.closeOrLog(writer, "Failed to close rollouts state file.");
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.b0;
                    CameraCaptureSession session = (CameraCaptureSession) this.c0;
                    CaptureRequest request = (CaptureRequest) Y;
                    TotalCaptureResult result = (TotalCaptureResult) Z;
                    ((CameraCaptureSession.CaptureCallback) wrapper.callback).onCaptureCompleted(session, request, result);
                    return;
                }
            case 6:
                {
                    CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.b0;
                    CameraCaptureSession session = (CameraCaptureSession) this.c0;
                    CaptureRequest request = (CaptureRequest) Y;
                    CaptureResult result = (CaptureResult) Z;
                    ((CameraCaptureSession.CaptureCallback) wrapper.callback).onCaptureProgressed(session, request, result);
                    return;
                }
            case 7:
                {
                    CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.b0;
                    CameraCaptureSession session = (CameraCaptureSession) this.c0;
                    CaptureRequest request = (CaptureRequest) Y;
                    CaptureFailure failure = (CaptureFailure) Z;
                    ((CameraCaptureSession.CaptureCallback) wrapper.callback).onCaptureFailed(session, request, failure);
                    return;
                }
            default:
                {
                    TextureViewPreview preview = (TextureViewPreview) this.b0;
                    Surface surface = (Surface) this.c0;
                    ReleaseFuture releaseFuture = (ReleaseFuture) Y;
                    SurfaceRequestHandle surfaceRequest = (SurfaceRequestHandle) Z;
                    Logger2.debug("TextureViewImpl", "Safe to release surface.");
                    DeferredTask listener = preview.surfaceNotInUseListener;
                    if (listener != null) {
                        // The listener is cleared after it is called, so it fires at most once for
                        // each registration.
                        listener.run();
                        preview.surfaceNotInUseListener = null;
                    }
                    // The surface is released before the pending state is cleared.
                    surface.release();
                    // Clear the pending state only if it still belongs to this release.
                    if (preview.releaseFuture == releaseFuture) {
                        preview.releaseFuture = null;
                    }
                    if (preview.surfaceRequest == surfaceRequest) {
                        preview.surfaceRequest = null;
                    }
                    return;
                }
        }
    }

    /**
     * This overload takes the string second but stores it in Y, not c0. Cases 1, 3 and 4 read
     * their arguments with that mapping.
     */
    public a_2(Object o, String s, Object o1, Object o2, int kind) {
        X = kind;
        b0 = o;
        Y = s;
        c0 = o1;
        Z = o2;
    }
}
