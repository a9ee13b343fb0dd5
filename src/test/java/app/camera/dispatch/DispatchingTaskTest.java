/*
 * Tests DispatchingTask, whose integer kind selects what each callback method does with the two
 * objects it is given: forwarding images and events, switching shader input, closing sessions,
 * deleting and counting stored events, building components, completing futures, and returning
 * picked files.
 */
package app.camera.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import callback.FutureCompleter;
import camera.*;
import camera2.CaptureResultWaiter;
import camera2.CaptureSession;
import camera2.CaptureSessionBase;
import camera2.ComponentLookup;
import core.*;
import io.ionic.libs.ioncameralib.view.IONCAMROpenPhotoPickerActivity;
import opengl.TextureFormat;
import persistence.*;
import priority.EventPriority;
import processing.DefaultProcessor;
import shared.SafeImageSource;
import shared.VersionEntry;
import transport.EventContext;
import upload.Uploader;

@RunWith(RobolectricTestRunner.class)
public class DispatchingTaskTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Returns the cause that made the future fail, or null when it succeeded; get blocks until the
   * future is done.
   */
  private static Throwable failure(Future<?> future) throws InterruptedException {
    try {
      future.get();
      return null;
    } catch (ExecutionException e) {
      return e.getCause();
    }
  }

  /**
   * Inserts an event for backend b at the given priority, stored as its ordinal, and returns the
   * new row id.
   */
  private static long insertEvent(SQLiteDatabase db, EventPriority priority) {
    ContentValues row = new ContentValues();
    row.put("backend_name", "b");
    row.put("priority", priority.ordinal());
    return db.insert("events", null, row);
  }

  @Test
  public void onImageAvailableForwardsTheWrappedSource() {
    List<ImageSource> got = new ArrayList<>();
    SafeImageSource safe = new SafeImageSource();
    ForwardingImageSource forwarding = new ForwardingImageSource();
    // Kind 0 forwards its first object and kind 1 its forwarding source; the image argument itself
    // is ignored.
    new DispatchingTask(0, safe, (ImageAvailableListener) got::add).onImageAvailable(null);
    new DispatchingTask(1, forwarding, (ImageAvailableListener) got::add).onImageAvailable(null);
    assertEquals(Arrays.asList(safe, forwarding), got);
  }

  @Test
  public void onEventReachesBothHandlers() {
    List<Object> got = new ArrayList<>();
    events.Event event = new events.Event();
    new DispatchingTask(0, (events.EventHandler) got::add, (events.EventHandler) got::add).onEvent(event);
    assertEquals(Arrays.asList(event, event), got);
  }

  @Test
  public void transformUpdateSwitchesShaderInput() {
    DefaultProcessor processor = new DefaultProcessor(Runnable::run);
    DynamicRangeInfo hdr = new DynamicRangeInfo(3, 10);
    // The renderer is set up for range (3, 10) first; a transform update then selects YUV input
    // when true and the default format when false.
    processor.renderer.init(hdr);
    new DispatchingTask(3, processor, new SurfaceProvisionRequest(hdr)).onTransformInfoUpdate(new TransformInfo(true));
    assertEquals(TextureFormat.YUV, processor.renderer.programFormat);
    new DispatchingTask(3, processor, new SurfaceProvisionRequest(hdr)).onTransformInfoUpdate(new TransformInfo(false));
    assertEquals(TextureFormat.DEFAULT, processor.renderer.programFormat);
  }

  @Test
  public void applyKind10ClosesAndReleases() {
    CaptureSession session = new CaptureSession();
    DeferredSurface deferred = new DeferredSurface();
    // Kind 10 closes the session and the deferred surface and returns a future that is already
    // done.
    Future<?> released = new DispatchingTask(10, session, new WrappedSurface(Arrays.asList(deferred))).apply(null);
    assertTrue(session.closed && deferred.closed && released.isDone());
  }

  @Test
  public void applyChecksTheObtainedSurfaces() throws Exception {
    DeferredSurface second = new DeferredSurface();
    DispatchingTask task = new DispatchingTask(1, new CaptureSessionBase(),
        new ArrayList<>(Arrays.asList(new DeferredSurface(), second)));
    Surface surface = new Surface(new SurfaceTexture(0));
    // Two deferred surfaces need two obtained surfaces, so an empty list fails with
    // IllegalArgumentException and a null at index 1 fails naming the second surface.
    assertTrue(failure(task.apply(new ArrayList<>())) instanceof IllegalArgumentException);
    Throwable closed = failure(task.apply(Arrays.asList(surface, null)));
    assertSame(second, ((SurfaceClosedException) closed).surface);
    assertEquals(Arrays.asList(surface, surface), task.apply(Arrays.asList(surface, surface)).get());
  }

  @Test
  public void executeKind5DeletesTheGivenEvents() {
    EventStoreImpl store = new EventStoreImpl(app, new StoreConfig(10));
    SQLiteDatabase db = store.getDatabase();
    long first = insertEvent(db, EventPriority.DEFAULT);
    long second = insertEvent(db, EventPriority.DEFAULT);
    Uploader uploader = new Uploader(store, store);
    // An empty id list deletes nothing; the list holding only the first id leaves the second event
    // as the only row.
    new DispatchingTask(5, uploader, Collections.emptyList()).execute();
    new DispatchingTask(5, uploader, Arrays.asList(first)).execute();
    Cursor left = db.rawQuery("SELECT _id FROM events", null);
    assertTrue(left.moveToFirst());
    assertEquals(second, left.getLong(0));
    assertEquals(1, left.getCount());
  }

  @Test
  public void executeRecordsDroppedCounts() {
    EventStoreImpl store = new EventStoreImpl(app, new StoreConfig(10));
    HashMap<String, Integer> dropped = new HashMap<>();
    dropped.put("src", 2);
    // Each run adds 2 for the same source and reason, so two runs store 4.
    new DispatchingTask(0, new Uploader(store, store), dropped).execute();
    new DispatchingTask(0, new Uploader(store, store), dropped).execute();
    Cursor cursor = store.getDatabase().rawQuery(
        "SELECT events_dropped_count FROM dropped_events WHERE log_source = ? AND reason = ?",
        new String[]{"src", "INVALID_PAYLOD"});
    assertTrue(cursor.moveToFirst());
    assertEquals(4, cursor.getLong(0));
  }

  @Test
  public void createReadsPlatformPropertyOrRunsFactory() {
    shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
    ComponentLookup lookup = new ComponentLookup(Collections.singletonMap(Context.class, app));
    // Kind 13 stores the platform value under the given name; with the watch feature set it reads
    // watch.
    VersionEntry entry = (VersionEntry) new DispatchingTask(13, "device", new info.InfoExtractor(7)).create(lookup);
    assertEquals("device", entry.name);
    assertEquals("watch", entry.value);
    components.ComponentSpec spec = new components.ComponentSpec(l -> l.get(Context.class));
    // Kind 0 runs the spec's factory against the lookup, which maps Context to the application.
    assertSame(app, new DispatchingTask(0, "key", spec).create(lookup));
  }

  @Test
  public void taskCallbacksLaunchIntentAndDropPendingRequest() {
    Intent intent = new Intent("app.ACTION");
    taskapi.PendingTask task = new taskapi.PendingTask();
    // The launcher starts the given intent; the deduplicator removes key k and passes the task
    // through.
    new DispatchingTask(0, new messaging.IntentLauncher(app), intent).onVeryOnce(task);
    assertSame(intent, shadowOf(app).getNextStartedActivity());
    messaging.RequestDeduplicator dedup = new messaging.RequestDeduplicator();
    dedup.pendingRequests.put("k", task);
    assertSame(task, new DispatchingTask(0, dedup, "k").then(task));
    assertTrue(dedup.pendingRequests.isEmpty());
  }

  @Test
  public void attachCompleterStoresOrQueuesWork() throws Exception {
    SurfaceProvisionRequest request = new SurfaceProvisionRequest(new DynamicRangeInfo(1, 8));
    AtomicReference<FutureCompleter> ref = new AtomicReference<>();
    FutureCompleter stored = new FutureCompleter();
    // Kind 0 stores the completer in the reference and returns a description that mentions
    // recreation.
    assertTrue(((String) new DispatchingTask(0, request, ref).attachCompleter(stored)).contains("recreation"));
    assertSame(stored, ref.get());

    // The sequential executor runs inline, so the zoom is already applied and the completer done
    // when the call returns.
    zoom.ZoomControl zoom = new zoom.ZoomControl(new executor.SequentialExecutor(Runnable::run));
    zoomstate.ZoomValue ratio = new zoomstate.ZoomValue(2f);
    FutureCompleter zoomed = new FutureCompleter();
    assertEquals("setZoomRatio", new DispatchingTask(12, zoom, ratio).attachCompleter(zoomed));
    assertTrue(zoomed.future.isDone() && zoom.current == ratio);

    CameraRuntime runtime = new CameraRuntime(Runnable::run);
    FutureCompleter init = new FutureCompleter();
    new DispatchingTask(20, runtime, app).attachCompleter(init);
    assertTrue(init.future.isDone() && runtime.appContext == app);

    dual.DualProcessor processor = new dual.DualProcessor(Runnable::run);
    DynamicRangeInfo hdr = new DynamicRangeInfo(3, 10);
    FutureCompleter gl = new FutureCompleter();
    // This constructor sets up the renderer for the given range and completes the completer once
    // setup is done.
    new DispatchingTask(processor, hdr).attachCompleter(gl);
    assertTrue(gl.future.isDone() && processor.renderer.initialized && processor.renderer.dynamicRange == hdr);
  }

  @Test
  public void attachCompleterWaitsForCaptureResultAndSurfaceRelease() throws Exception {
    CaptureControl control = new CaptureControl();
    ArrayList<CaptureResultWaiter> waiters = new ArrayList<>();
    FutureCompleter result = new FutureCompleter();
    // One capture result completes the completer, leaves one waiter in the list, and removes the
    // capture callback.
    new DispatchingTask(new preview.PreviewOwner(), control, waiters).attachCompleter(result);
    control.onCaptureResult("frame");
    assertEquals("frame", result.future.get());
    assertEquals(1, waiters.size());
    assertTrue(control.captureCallbacks.isEmpty());

    SurfaceProvisionRequest request = new SurfaceProvisionRequest(new DynamicRangeInfo(1, 8));
    Surface surface = new Surface(new SurfaceTexture(0));
    FutureCompleter provided = new FutureCompleter();
    // Kind 15 gives the surface to the request, and its completer receives the surface only once
    // the request releases it.
    new DispatchingTask(15, new preview.TextureViewProvider(request), surface).attachCompleter(provided);
    assertSame(surface, request.surface);
    request.releaseSurface();
    assertSame(surface, provided.future.get());
  }

  @Test
  public void onResultReturnsPickedUris() {
    IONCAMROpenPhotoPickerActivity activity = Robolectric.buildActivity(IONCAMROpenPhotoPickerActivity.class).create().get();
    kotlin.jvm.internal.Ref.IntRef limit = new kotlin.jvm.internal.Ref.IntRef();
    limit.element = 2;
    // With limit 2, the first two of three URIs are returned with read permission, and the
    // activity finishes.
    new DispatchingTask(0, limit, activity).onActivityResult(Arrays.asList(Uri.parse("content://a/1"),
        Uri.parse("content://a/2"), Uri.parse("content://a/3")));
    ShadowActivity shadow = shadowOf(activity);
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    Intent data = shadow.getResultIntent();
    assertEquals(2, data.getClipData().getItemCount());
    assertEquals(Uri.parse("content://a/2"), data.getClipData().getItemAt(1).getUri());
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, data.getFlags());
    assertTrue(activity.isFinishing());

    IONCAMROpenPhotoPickerActivity none = Robolectric.buildActivity(IONCAMROpenPhotoPickerActivity.class).create().get();
    // An empty pick cancels the result.
    new DispatchingTask(0, limit, none).onActivityResult(Collections.emptyList());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
  }

  @Test
  public void applyToDatabaseFillsBatchAndAddsMetadata() {
    // The store's setting of 3 caps the batch, so the fourth event, the LOW one, is not included.
    EventStoreImpl store = new EventStoreImpl(app, new StoreConfig(3));
    SQLiteDatabase db = store.getDatabase();
    long high1 = insertEvent(db, EventPriority.HIGH);
    long high2 = insertEvent(db, EventPriority.HIGH);
    long normal = insertEvent(db, EventPriority.DEFAULT);
    insertEvent(db, EventPriority.LOW);
    for (int i = 0; i < 2; i++) {
      // Two identical metadata rows collapse into one map entry for the first event.
      ContentValues meta = new ContentValues();
      meta.put("event_id", high1);
      meta.put("name", "k");
      meta.put("value", "v");
      db.insert("event_metadata", null, meta);
    }
    List<PersistedEvent> batch = (List<PersistedEvent>) new DispatchingTask(0, store,
        new EventContext("b", EventPriority.HIGH)).applyToDatabase(db);
    assertEquals(Arrays.asList(high1, high2, normal), Arrays.asList(batch.get(0).id, batch.get(1).id, batch.get(2).id));
    assertEquals(Collections.singletonMap("k", "v"), batch.get(0).data.metadata);
    assertTrue(batch.get(1).data.metadata.isEmpty());
  }
}
