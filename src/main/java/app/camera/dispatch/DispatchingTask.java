/*
 * Packs many small callbacks into one class: each instance keeps an integer kind and two untyped
 * objects. Whichever listener, transform, factory or callback interface a caller invokes casts
 * those two objects to the types that method expects and performs one action on them. Methods that
 * serve several actions switch on kind; the rest ignore kind and assume the objects fit. Nothing
 * checks that kind matches the method called, so the constructor that set kind and the caller that
 * picks the interface must agree, or a ClassCastException follows. The only state is the three
 * final fields.
 */
package app.camera.dispatch;

import info.InfoExtractor;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import zoom.ZoomControl;

import callback.FutureResolver;

import taskapi.PendingTask;

import com.google.firebase.FirebaseCommonRegistrar;

import collect.ListUtils;
import collections.ListOps;

import camera.ImageAvailableListener;
import camera.WrappedSurface;
import camera.ForwardingImageSource;
import camera.SurfaceClosedException;
import camera.DeferredSurface;
import camera.CaptureControl;

import future.FutureUtils;
import future.ImmediateResult;

import io.ionic.libs.ioncameralib.view.IONCAMROpenPhotoPickerActivity;

import upload.Uploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import messaging.RequestDeduplicator;

import camera2.ComponentLookup;
import camera2.CaptureSessionBase;
import camera2.CaptureSession;

import executors.ExecutorProvider;

import logging.Logger2;

import core.TransformInfoListener;
import core.SurfaceProvisionRequest;
import core.CameraInitTask;
import core.DynamicRangeInfo;

/**
 * <p>
 * Universal dispatching task.
 * Runs one of several callbacks, chosen by {@code kind}, on the two objects it holds.
 */

public final class DispatchingTask implements ImageAvailableListener, events.EventHandler, FutureResolver,
    TransformInfoListener, sync.GuardedWork, taskapi.CompletionListener, taskapi.TaskContinuation,
    persistence.DatabaseFunction, future.AsyncTransform, components.InstanceFactory, result.ResultCallback {
  /**
   * Untyped payloads whose meaning depends on kind and on which interface method is invoked.
   */
  public final Object first;
  public final Object second;
  /**
   * Selects the action inside methods that switch on it; values handled here include 0, 2, 4, 5,
   * 10, 12, 13, 14, 15 and 20, and any other value falls into each switch's default branch.
   */
  public final int kind;

  public DispatchingTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Fixes kind at 2 so attachCompleter initializes the renderer through the default processor.
   */
  public DispatchingTask(processing.DefaultProcessor processor, DynamicRangeInfo dynamicRange) {
    this.kind = 2;
    this.first = processor;
    this.second = dynamicRange;
  }

  /**
   * Fixes kind at 4 so attachCompleter initializes the renderer through the dual processor.
   */
  public DispatchingTask(dual.DualProcessor processor, DynamicRangeInfo dynamicRange) {
    this.kind = 4;
    this.first = processor;
    this.second = dynamicRange;
  }

  /**
   * The owner argument is not stored; only the capture control and the callback list are kept,
   * under kind 14 for waiting on a capture result.
   */
  public DispatchingTask(preview.PreviewOwner owner, CaptureControl captureSession, ArrayList callbacks) {
    this.kind = 14;
    this.first = captureSession;
    this.second = callbacks;
  }

  @Override
  public void onImageAvailable(camera.ImageSource source) {
    // The incoming source is ignored and the held wrapper is passed on instead: kind 0 forwards a
    // SafeImageSource, every other kind a ForwardingImageSource.
    switch (kind) {
      case 0: {
        final shared.SafeImageSource wrapped = (shared.SafeImageSource) this.first;
        final ImageAvailableListener listener = (ImageAvailableListener) this.second;
        listener.onImageAvailable(wrapped);
        break;
      }
      default: {
        final ForwardingImageSource wrapped = (ForwardingImageSource) this.first;
        final ImageAvailableListener listener = (ImageAvailableListener) this.second;
        listener.onImageAvailable(wrapped);
        break;
      }
    }
  }

  /**
   * Fans one event out to both held handlers, first before second; if the first throws, the second
   * is not called.
   */
  @Override
  public void onEvent(final events.Event message) {
    ((events.EventHandler) this.first).onEvent(message);
    ((events.EventHandler) this.second).onEvent(message);
  }

  @Override
  public void onTransformInfoUpdate(final core.TransformInfo transformInfo) {
    processing.DefaultProcessor processor = (processing.DefaultProcessor) this.first;
    SurfaceProvisionRequest surfaceRequest = (SurfaceProvisionRequest) this.second;
    // 10-bit HDR input with a camera transform is sampled as YUV
    opengl.TextureFormat format;
    if (surfaceRequest.dynamicRange.isTenBitHdr() && transformInfo.hasCameraTransform) {
      format = opengl.TextureFormat.YUV;
    } else {
      format = opengl.TextureFormat.DEFAULT;
    }
    processing.ShaderRenderer renderer = processor.renderer;
    // The renderer must be initialized and accessed on its GL thread before its input format is
    // touched.
    gl.GlChecks.checkInitialized(renderer.initialized, true);
    gl.GlChecks.checkThread(renderer.glThread);
    // Only a change of format swaps the shader program, so repeated updates with the same format
    // do nothing beyond the checks.
    if (renderer.inputFormat != format) {
      renderer.inputFormat = format;
      renderer.useProgramWithTexture(renderer.externalTextureId);
    }
  }

  @Override
  public concurrent.ResultFuture apply(final Object input) {
    // Kind 10 tears down a session and its surfaces; any other kind validates the surface list
    // produced for opening a capture session.
    switch (kind) {
      case 10: {
        CaptureSession session = (CaptureSession) this.first;
        WrappedSurface surfaceSet = (WrappedSurface) this.second;
        //close the surface set
        session.close();
        surfaceSet.close();
        // The returned future is whatever release gives, after both closes have been issued.
        return session.release();
      }
      default: {
        final CaptureSessionBase session = (CaptureSessionBase) this.first;
        final List<DeferredSurface> internalSurfaces = (ArrayList<DeferredSurface>) this.second;

        final List<Surface> surfaces = (List<Surface>) input;

        Logger2.debug("SyncCaptureSessionBase",
            "[" + session + "] getSurface done with results: " + surfaces);

        // An empty list fails with IllegalArgumentException; otherwise the first null entry's
        // index picks the matching DeferredSurface for the SurfaceClosedException, e.g. results
        // [s0, null, s2] report internalSurfaces.get(1), which relies on both lists sharing order
        // and length. Only a fully non-null list resolves successfully.
        return surfaces.isEmpty() ? new ImmediateResult(1, new IllegalArgumentException(
            "Unable to open capture session without surfaces")) : surfaces.contains(null) ? new ImmediateResult(1, new SurfaceClosedException(
            "Surface closed",
            internalSurfaces.get(surfaces.indexOf(null)))) : FutureUtils.immediate(surfaces);
      }
    }
  }

  @Override
  public Object execute() {
    switch (kind) {
      case 5: {
        Uploader uploader = (Uploader) this.first;
        Iterable ids = (Iterable) this.second;
        persistence.EventStoreImpl eventStore = uploader.eventStore;
        // An empty id collection skips the statement entirely, so no DELETE runs.
        if (ids.iterator().hasNext()) {
          String sql = "DELETE FROM events WHERE _id in " + persistence.EventStoreImpl.toIdList(ids);
          eventStore.getDatabase().compileStatement(sql).execute();
        }
        return null;
      }
      default: {
        Uploader uploader = (Uploader) this.first;
        // Each entry maps a key to an Integer count of dropped events, and every entry is recorded
        // with the same invalid-payload reason.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
          persistence.MetricsStore metricsStore = uploader.metricsStore;
          long count = ((Integer) entry.getValue()).intValue();
          String key = (String) entry.getKey();
          ((persistence.EventStoreImpl) metricsStore).recordDroppedEvent(count, metrics.DropReason.INVALID_PAYLOD, key);
        }
        return null;
      }
    }
  }

  @Override
  public Object create(final ComponentLookup lookup) {
    switch (kind) {
      case 13:
        final String name = (String) this.first;
        final InfoExtractor extractor = (InfoExtractor) this.second; //property provider
        final Context applicationContext = (Context) lookup.get(Context.class);

        final String value;
        // Kind 7 classifies the device form factor, kinds 6 and 5 read the app's minimum and
        // target SDK levels, and any other kind reports the installer package.
        switch (extractor.kind) {
          case 7: {
            // Features are tested in order, so a device declaring both television and watch
            // reports tv; a device with none of them yields an empty string.
            if (applicationContext.getPackageManager()
                .hasSystemFeature("android.hardware.type.television")) {
              value = "tv";
            } else if (applicationContext.getPackageManager()
                .hasSystemFeature("android.hardware.type.watch")) {
              value = "watch";
            } else if (applicationContext.getPackageManager()
                .hasSystemFeature("android.hardware.type.automotive")) {
              value = "auto";
            } else if (applicationContext.getPackageManager()
                .hasSystemFeature("android.hardware.type.embedded")) {
              value = "embedded";
            } else {
              //other
              value = "";
            }
            break;
          }
          case 6: {
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            // A missing ApplicationInfo yields an empty value rather than failing.
            if (applicationInfo == null) {
              value = "";
            } else {
              value = String.valueOf(applicationInfo.minSdkVersion);
            }
            break;
          }
          case 5: {
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            if (applicationInfo == null) {
              value = "";
            } else {
              value = String.valueOf(applicationInfo.targetSdkVersion);
            }
            break;
          }
          default: {
            String installerPackageName =
                applicationContext.getPackageManager()
                    .getInstallerPackageName(applicationContext.getPackageName());
            // A null installer name gives an empty value; otherwise the name is transformed by the
            // registrar helper before it is stored.
            if (installerPackageName != null) {
              value = FirebaseCommonRegistrar.a(installerPackageName);
            } else {
              value = "";
            }
          }
        }
        return new shared.VersionEntry(name, value);
      default:
        final String key = (String) this.first;
        final components.ComponentSpec spec = (components.ComponentSpec) this.second;
        // The trace section is named by the component key; the finally ends it even when the
        // factory throws, keeping begin and end balanced on this thread.
        try {
          Trace.beginSection(key);
          return spec.factory.create(lookup);
        } finally {
          Trace.endSection();
        }
    }
  }

  @Override
  public void onVeryOnce(final PendingTask task) {
    ((messaging.IntentLauncher) this.first).launch((Intent) this.second);
  }

  @Override
  public Object then(final PendingTask task) {
    RequestDeduplicator deduplicator = (RequestDeduplicator) this.first;
    String key = (String) this.second;
    // The key is removed under the deduplicator's lock so a later request with the same key is not
    // treated as pending, then the same task is passed through unchanged.
    synchronized (deduplicator) {
      deduplicator.pendingRequests.remove(key);
      return task;
    }
  }

  @Override
  public Object attachCompleter(final callback.FutureCompleter completer) {
    // Each branch hands the completer to later work and returns a label describing the operation;
    // any unlisted kind only stores the completer so surface recreation can complete it later.
    switch (kind) {
      default:
        final SurfaceProvisionRequest surfaceRequest = (SurfaceProvisionRequest) this.first;
        final AtomicReference<callback.FutureCompleter> completerRef =
            (AtomicReference<callback.FutureCompleter>) this.second;
        completerRef.set(completer);
        return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
      case 12: {
        final ZoomControl zoomControl = (ZoomControl) this.first;
        final zoomstate.ZoomValue zoomValue = (zoomstate.ZoomValue) this.second;
        ((executor.SequentialExecutor) zoomControl.executor).execute(
            new runnables.TaskRunnable(zoomControl, completer, zoomValue, 15));
        return "setZoomRatio";
      }
      case 14: {
        CaptureControl captureSession = (CaptureControl) this.first;
        ArrayList callbacks = (ArrayList) this.second;
        final camera2.CaptureResultWaiter waiter = new camera2.CaptureResultWaiter(completer, captureSession);
        // The waiter is added to the caller's list before it is registered, so the list already
        // holds it when registration happens.
        callbacks.add(waiter);
        captureSession.addCaptureCallback(ExecutorProvider.get(), waiter);
        return "waitForCaptureResult";
      }
      case 15: {
        preview.TextureViewProvider provider = (preview.TextureViewProvider) this.first;
        Surface surface = (Surface) this.second;
        Logger2.debug("TextureViewImpl", "Surface set on Preview.");
        // The completer is wrapped in a CompletionCallback so the outcome of providing the surface
        // resolves this future.
        provider.surfaceRequest.provideSurface(
            surface,
            ExecutorProvider.get(),
            new CompletionCallback(3, completer));
        return "provideSurface[request=" + provider.surfaceRequest + " surface=" + surface + "]";
      }
      case 20: {
        core.CameraRuntime runtime = (core.CameraRuntime) this.first;
        Context context = (Context) this.second;
        Executor executor = runtime.executor;
        // The start time is read here, before the init task is queued, and passed into that task.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        executor.execute(new CameraInitTask(
            runtime,
            context,
            executor,
            1,
            completer,
            elapsedRealtime));
        return "CameraX initInternal";
      }
      case 4: {
        final dual.DualProcessor processor = (dual.DualProcessor) this.first;
        final DynamicRangeInfo dynamicRange = (DynamicRangeInfo) this.second;
        // Renderer initialization runs through executeSafely with an ErrorAction fallback; the
        // runnable receives the completer to report the outcome.
        processor.executeSafely(new runnables.TaskRunnable(processor, dynamicRange, completer),
            new fallback.ErrorAction(1));
        return "Init GlRenderer";
      }
      case 2: {
        final processing.DefaultProcessor processor = (processing.DefaultProcessor) this.first;
        final DynamicRangeInfo dynamicRange = (DynamicRangeInfo) this.second;
        // Same as kind 4, but for the default processor.
        processor.executeSafely(new runnables.TaskRunnable(processor, dynamicRange, completer),
            new fallback.ErrorAction(1));
        return "Init GlRenderer";
      }
    }
  }

  @Override
  public void onActivityResult(final Object uris) {
    final kotlin.jvm.internal.Ref.IntRef safeLimit = (kotlin.jvm.internal.Ref.IntRef) this.first;
    final IONCAMROpenPhotoPickerActivity activity = (IONCAMROpenPhotoPickerActivity) this.second;
    final List<Uri> uriList = (List<Uri>) uris;
    // Kotlin null checks; each throws if its argument is null.
    Intrinsics.checkNotNullParameter(safeLimit, "$safeLimit");
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(uriList, "uriList");
    // An empty selection cancels the activity instead of returning a result.
    if (!uriList.isEmpty()) {
      int limit = safeLimit.element;
      List selected = uriList;
      // A limit of zero or below means no trimming: the list is returned as received.
      if (limit > 0) {
        if (limit < 0) {
          throw new IllegalArgumentException(camera2.MessageFormatter.withNumber(limit, "Requested element count ", " is less than zero.").toString());
        }
        if (limit == 0) {
          selected = collect.EmptyLists.EMPTY;
        } else if (limit >= uriList.size()) {
          selected = ListUtils.toList(uriList);
        } else if (limit != 1) {
          ArrayList firstItems = new ArrayList(limit);
          int count = 0;
          for (Object uri : uriList) {
            firstItems.add(uri);
            count++;
            if (count == limit) {
              break;
            }
          }
          selected = ListOps.optimizeReadOnly(firstItems);
        } else {
          selected = ListOps.listOf(ListUtils.first(uriList));
        }
      }
      Log.d("PhotoPicker", "Selected URIs: " + selected);
      Intent intent = new Intent();
      // Several URIs travel as ClipData with the first as its initial item, a single one goes in
      // the intent's data field; in both cases each URI is also passed to the activity's o method.
      if (selected.size() > 1) {
        ClipData clip = ClipData.newUri(activity.getContentResolver(), "Selected Media", (Uri) selected.get(0));
        activity.o((Uri) selected.get(0));
        int size = selected.size();
        for (int index = 1; index < size; index++) {
          clip.addItem(new ClipData.Item((Uri) selected.get(index)));
          activity.o((Uri) selected.get(index));
        }
        intent.setClipData(clip);
      } else {
        intent.setData((Uri) selected.get(0));
        activity.o((Uri) selected.get(0));
      }
      // The read grant lets the caller read the returned URIs.
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
      return;
    }
    Log.d("PhotoPicker", "No media selected");
    // Reached only when no URI was selected.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }


  @Override
  public Object applyToDatabase(final Object input) {

    persistence.EventStoreImpl eventStore = (persistence.EventStoreImpl) this.first;
    transport.EventContext context = (transport.EventContext) this.second;
    // Groups metadata rows by event id before they are merged into the loaded events.
    HashMap<Long, Set<persistence.MetadataEntry>> metadataById = new HashMap<>();
    SQLiteDatabase database = (SQLiteDatabase) input;

    persistence.StoreConfig config = eventStore.config;
    // The requested priority is loaded first, up to the configured batch size.
    List<persistence.PersistedEvent> loaded = eventStore.loadEvents(database, context, config.loadBatchSize);
    priority.EventPriority[] values = priority.EventPriority.values();
    int i = 0;
    while (true) {
      int length = values.length;

      if (i >= length) {
        break;
      }
      priority.EventPriority eventPriority = values[i];
      // Priorities are visited in enum order, skipping the requested one already loaded; e.g.
      // batch size 100 with 70 loaded asks the next priority for 30, and the loop stops once the
      // batch is full.
      if (eventPriority != context.priority) {
        // fill the remaining batch with events of the other priorities
        int remaining = config.loadBatchSize - loaded.size();
        if (remaining <= 0) {
          break;
        }
        loaded.addAll(eventStore.loadEvents(database, context.withPriority(eventPriority), remaining));
      }
      i++;
    }

    // Builds a filter such as event_id IN (4,7,9) from the loaded ids; no comma follows the last
    // id.
    StringBuilder filter = new StringBuilder("event_id IN (");
    for (int index = 0; index < loaded.size(); index++) {
      filter.append(loaded.get(index).id);
      if (index < loaded.size() - 1) {
        filter.append(',');
      }
    }
    filter.append(')');
    Cursor cursor = database.query("event_metadata",
        new String[]{"event_id", "name", "value"},
        filter.toString(), null, null, null, null
    );
    // The finally closes the cursor even if reading a row throws.
    try {
      while (cursor.moveToNext()) {
        long eventId = cursor.getLong(0);
        Set<persistence.MetadataEntry> set = metadataById.get(eventId);
        // The first row seen for an event id creates its set; later rows join it.
        if (set == null) {
          set = new HashSet<>();
          metadataById.put(eventId, set);
        }
        set.add(new persistence.MetadataEntry(cursor.getString(1), cursor.getString(2)));
      }
    } finally {
      cursor.close();
    }
    ListIterator<persistence.PersistedEvent> listIterator = loaded.listIterator();
    while (listIterator.hasNext()) {
      persistence.PersistedEvent event = listIterator.next();
      long eventId = event.id;
      // Events without metadata rows stay exactly as loaded.
      if (!metadataById.containsKey(eventId)) {
        continue;
      } else {
        transport.EventDataBuilder builder = event.data.toBuilder();

        for (persistence.MetadataEntry entry : metadataById.get(eventId)) {
          builder.addMetadata(entry.name, entry.value);
        }

        transport.EventContext eventContext = event.context;

        // Replaces the element in place through the iterator, keeping id and context and swapping
        // in data rebuilt with the metadata.
        listIterator.set(new persistence.PersistedEvent(eventId, eventContext, builder.build()));
      }
    }


    // The list holds the requested priority's events first, then those of other priorities in enum
    // order.
    return loaded;
  }

}
