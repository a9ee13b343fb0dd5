/*
 * Runs FileOperation one case at a time and checks its side effect on the owner object. Each case
 * is chosen by the numeric type passed with the owner and payload, and it runs synchronously on
 * the test thread. The renderer fields are shared: gl and dualGl sit behind renderer and dual,
 * which post to the same main-looper handler. Several cases also check refusals, such as duplicate
 * adds, second provides, failed futures and calls from the wrong thread.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.*;
import android.os.Process;
import android.util.*;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import com.getcapacitor.cordova.MockCordovaWebViewImpl.CapacitorEvalBridgeMode;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import camera.*;
import core.FrameSurfaceRequest;
import effects.*;
import metadata.*;
import providers.ValueProvider;
import rendering.*;
import session.*;
import threads.SettableTask;

@RunWith(RobolectricTestRunner.class)
public class FileOperationTest {
    /**
     * Callbacks built as got::add append here in delivery order, so the asserts compare whole
     * lists and catch both missing and extra deliveries.
     */
    private final List<Object> got = new ArrayList<>();
    private final GlRenderer gl = new GlRenderer();
    private final DualGlRenderer dualGl = new DualGlRenderer();
    private final SurfaceRenderer renderer = new SurfaceRenderer(gl, new Handler(Looper.getMainLooper()));
    /**
     * dual takes renderer.glHandler rather than a handler of its own, so both renderers post work
     * to the main looper.
     */
    private final DualSurfaceRenderer dual = new DualSurfaceRenderer(dualGl, renderer.glHandler);

    /**
     * Builds one operation and runs it on the calling thread. Nothing is posted, so the effects
     * can be asserted immediately afterwards.
     */
    private static void run(int type, Object owner, Object payload) {
        new FileOperation(type, owner, payload).run();
    }

    /**
     * Each call creates a new temporary directory, so stores never share session files. Session
     * "s1" is fixed, and workers may be null when a case never writes in the background.
     */
    private static MetadataStore store(Object workers) throws Exception {
        return new MetadataStore(new FileStore(Files.createTempDirectory("m").toFile()), "s1", workers);
    }

    @Test
    public void listenerIsAddedToActivity() {
        var built = Robolectric.buildActivity(HostActivity.class);
        // Type 0 only registers the listener. Nothing arrives until the activity is created, and
        // then the listener receives that created activity exactly once.
        run(0, built.get(), (ActivityListener) got::add);
        assertTrue(got.isEmpty());
        assertEquals(List.of(built.create().get()), got);
    }

    @Test
    public void messageIsHandled() {
        var handler = new com.getcapacitor.MessageHandler();
        run(1, handler, new messages.Message("{}"));
        assertEquals("{}", handler.inbox.peek());
    }

    @Test
    public void bridgeEvaluatesNextQueuedScript() {
        var web = new WebView(RuntimeEnvironment.getApplication());
        var mode = new CapacitorEvalBridgeMode(web);
        var queue = new bridge.JsMessageQueue();
        // With an empty queue nothing is evaluated. Once two scripts are queued, a single run
        // evaluates only the head, "a()".
        run(2, mode, queue);
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        queue.scripts.addAll(List.of("a()", "b()"));
        run(2, mode, queue);
        assertEquals("a()", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void observerAttachesToCameraState() {
        var node = new CameraNode(new characteristics.CameraTraits(ShadowCameraCharacteristics.newCameraCharacteristics()));
        run(3, node, (androidx.lifecycle.Observer) got::add);
        ((MutableLiveData) node.getInfo().getState().liveData).setValue("OPEN");
        assertEquals(List.of("OPEN"), got);
    }

    @Test
    public void requestIsSubmittedToControl() {
        var owner = new CameraControlOwner();
        var request = new CameraRequest(2);
        run(4, owner, request);
        assertEquals(List.of(request), owner.getControl().submitted);
    }

    @Test
    public void lastRemovedCameraCompletesRelease() {
        var registry = new CameraRegistry();
        CameraNode a = new CameraNode(null), b = new CameraNode(null);
        registry.cameras.addAll(List.of(a, b));
        // releaseCompleter and releaseFuture point to one future, so a single isDone check covers
        // both fields.
        CompletableFuture<Void> completer = registry.releaseCompleter = registry.releaseFuture = new CompletableFuture<>();
        // Removing a still leaves b registered, so the future stays pending. Removing the last
        // camera completes it and nulls both fields.
        run(5, registry, a);
        assertFalse(completer.isDone());
        run(5, registry, b);
        assertTrue(completer.isDone() && registry.releaseCompleter == null && registry.releaseFuture == null);
    }

    @Test
    public void terminatedSurfaceLeavesCount() {
        var surface = new ManagedSurface();
        int total = ManagedSurface.totalCount.get();
        // Type 6 on a surface whose termination future completed normally lowers the shared
        // totalCount by one. A cancelled termination future makes the run throw
        // IllegalArgumentException instead.
        surface.terminationFuture.complete(null);
        run(6, surface, "");
        assertEquals(total - 1, ManagedSurface.totalCount.get());
        var failed = new ManagedSurface();
        failed.terminationFuture.cancel(false);
        assertThrows(IllegalArgumentException.class, () -> run(6, failed, ""));
    }

    @Test
    public void heldStateReachesConsumer() {
        consumers.ValueConsumer consumer = got::add;
        // A holder whose live data holds null delivers nothing. One holding StateValue(3) delivers
        // the inner 3, not the wrapper, so got ends as [3].
        run(7, new observation.LiveDataHolder(new MutableLiveData(null)), consumer);
        run(7, new observation.LiveDataHolder(new MutableLiveData(new StateValue(3))), consumer);
        assertEquals(List.of(3), got);
    }

    @Test
    public void stateReachesObserverOfEntry() {
        // Here the owner is an entry whose key is the observer. Its value "adapter" plays no part
        // in the assert, and the unwrapped "v" reaches the key.
        run(8, Map.entry((StateObserver) got::add, "adapter"), new StateValue("v"));
        assertEquals(List.of("v"), got);
    }

    @Test
    public void chainedFutureIsFilledFromArray() throws Exception {
        var future = new chains.ChainedFuture();
        future.completer = new concurrent.ResultCompleter();
        // Keys are inserted as 20 then 10, but LongSparseArray keeps keys sorted. The future
        // therefore completes with the values in key order, a then b.
        var array = new LongSparseArray<String>();
        array.put(20, "b");
        array.put(10, "a");
        run(9, future, array);
        assertEquals(List.of("a", "b"), future.completer.future.get());
    }

    @Test
    public void sourceIsAddedOnceAndObserved() {
        var mediator = new livedata.SourceMediator();
        mediator.observeForever(got::add);
        var source = new MutableLiveData(null);
        // Type 10 adds the source to the mediator, and a later value reaches the mediator's
        // observer. Adding the same source again throws IllegalArgumentException.
        run(10, mediator, source);
        source.setValue("x");
        assertEquals(List.of("x"), got);
        assertThrows(IllegalArgumentException.class, () -> run(10, mediator, source));
    }

    @Test
    public void latchCountsDownAfterTaskEvenWhenItThrows() throws Exception {
        var latch = new CountDownLatch(2);
        // The latch starts at 2. A normal task counts it down once. The second task's store
        // argument is a String, which makes it throw ClassCastException, yet the latch still
        // reaches 0. So the countdown happens after the task whether or not the task fails.
        run(11, new SessionTask(3, store(null)), latch);
        assertEquals(1, latch.getCount());
        assertThrows(ClassCastException.class, () -> run(11, new SessionTask(3, "x"), latch));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void queueRunsThenSchedulesNext() {
        // Runnable::run as the executor makes scheduling synchronous, so the queued "next" task
        // runs within the same call, right after "first".
        var queue = new scheduling.TaskQueue(Runnable::run);
        queue.tasks.add(() -> got.add("next"));
        run(12, queue, (Runnable) () -> got.add("first"));
        assertEquals(List.of("first", "next"), got);
    }

    @Test
    public void deferredAcceptsOneProvide() {
        var deferred = new components.DeferredProvider(got::add);
        ValueProvider provider = () -> "v";
        // The first provide forwards the provider itself, not its value, to the consumer. A second
        // provide throws IllegalStateException.
        run(13, deferred, provider);
        assertEquals(List.of(provider), got);
        assertThrows(IllegalStateException.class, () -> run(13, deferred, provider));
    }

    @Test
    public void lazySetQueuesUntilValuesExist() {
        var set = new components.LazySet();
        // Before get() there is no value set, so the provider is held back. After get(), later
        // providers go straight in. The final set holds both "a" and "b", showing get() resolved
        // the held one.
        run(14, set, (ValueProvider) () -> "a");
        assertNull(set.values);
        set.get();
        run(14, set, (ValueProvider) () -> "b");
        assertEquals(Set.of("a", "b"), set.values);
    }

    @Test
    public void threadSettingsApplyBeforeRunnable() {
        var policy = new StrictMode.ThreadPolicy.Builder().detectNetwork().build();
        // The runnable records the thread priority and policy from inside its own run. Seeing 10
        // and the built policy proves type 15 applied both before invoking it.
        run(15, new threads.ThreadSettings(10, policy), (Runnable) () -> {
            got.add(Process.getThreadPriority(Process.myTid()));
            got.add(StrictMode.getThreadPolicy().toString());
        });
        assertEquals(List.of(10, policy.toString()), got);
    }

    @Test
    public void callableOutcomeReachesTask() throws Exception {
        SettableTask ok = new SettableTask(), failed = new SettableTask();
        // Type 16 calls the callable and settles the wrapped task: a value of 7 completes it
        // normally, while a thrown exception completes it exceptionally instead of propagating.
        run(16, (Callable<?>) () -> 7, new tasks.TaskWrapper(ok));
        run(16, (Callable<?>) () -> { throw new Exception(); }, new tasks.TaskWrapper(failed));
        assertEquals(7, ok.get());
        assertTrue(failed.isCompletedExceptionally());
    }

    @Test
    public void outputsAreRegisteredWithBothRenderers() {
        // Both renderers are initialised before any output is registered, as registration hands
        // the surface on to them.
        gl.init(1);
        dualGl.init(1, 2);
        var output = new OutputTarget(new Surface(new SurfaceTexture(1)));
        // The same output goes through type 17 on the single renderer and type 21 on the dual one.
        // Each must pass the surface to its GL object and also keep the output as a key in its own
        // outputSurfaces map.
        run(17, renderer, output);
        run(21, dual, output);
        assertTrue(gl.outputs.contains(output.surface) && dualGl.outputs.contains(output.surface));
        assertTrue(renderer.outputSurfaces.containsKey(output) && dual.outputSurfaces.containsKey(output));
    }

    @Test
    public void inputSurfacesAreProvidedOnGlThreadOnly() {
        gl.init(4);
        dualGl.init(1, 2);
        var request = new FrameSurfaceRequest(new Size(1920, 1080), false);
        // Type 18 fills the request with a valid input surface. Type 20 on the dual renderer with
        // the flag set to true fills only secondaryTexture.
        run(18, renderer, request);
        assertTrue(request.surface.isValid());
        run(20, dual, new FrameSurfaceRequest(new Size(640, 480), true));
        assertTrue(dual.secondaryTexture != null && dual.primaryTexture == null);
        // Replacing glThread with a thread other than the current one makes type 18 throw
        // IllegalStateException. This shows the surface is provided only when called on the GL
        // thread.
        gl.glThread = new Thread();
        assertThrows(IllegalStateException.class, () -> run(18, renderer, request));
    }

    @Test
    public void closeEventReachesConsumer() {
        var output = new OutputTarget(null);
        // The consumer is held in an AtomicReference. The event delivered to it carries the very
        // output that was closed.
        run(19, output, new AtomicReference<functions.EventConsumer>(got::add));
        assertSame(output, ((core.OutputEvent) got.get(0)).output);
    }

    @Test
    public void typefaceIsApplied() {
        var view = new TextView(RuntimeEnvironment.getApplication());
        run(22, new widgets.TypefaceTarget(view), Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
    }

    @Test
    public void jobIsFinished() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // A null payload is accepted here. Only the owner service is used, and the job is reported
        // finished.
        run(23, service, null);
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void flagIsSetFalse() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("f", 0);
        prefs.edit().putBoolean("on", true).commit();
        // The payload is the key, and type 24 stores false under it, overwriting the true
        // committed earlier.
        run(24, new reports.KeyValueStore(prefs), "on");
        assertFalse(prefs.getBoolean("on", true));
    }

    @Test
    public void changedValueIsTruncatedAndWrittenOnce() throws Exception {
        ThreadPoolExecutor worker = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        MetadataStore store = store(new workers.BackgroundWorkers(worker));
        var core = new reports.ReportCore(new reports.ReportController(store));
        // Two runs pass the same 1500-character value, but only one background write is completed,
        // so an unchanged value is not written again. The stored string is cut to 1024 characters.
        // shutdown followed by awaitTermination lets queued writes finish before they are counted
        // and read.
        run(25, core, "x".repeat(1500));
        run(25, core, "x".repeat(1500));
        worker.shutdown();
        worker.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(1, worker.getCompletedTaskCount());
        assertTrue(Files.readString(store.fileStore.getSessionFile("s1", "user-data").toPath()).contains("\"" + "x".repeat(1024) + "\""));
    }

    @Test
    public void sourceOutcomeReachesSink() throws Exception {
        SettableTask ok = new SettableTask(), failed = new SettableTask();
        // Type 26 works like type 16 but takes a ValueSource, and the sink is the task itself: "r"
        // completes it, and a throw completes it exceptionally.
        run(26, (jobs.ValueSource) () -> "r", ok);
        run(26, (jobs.ValueSource) () -> { throw new Exception(); }, failed);
        assertEquals("r", ok.get());
        assertTrue(failed.isCompletedExceptionally());
    }

    @Test
    public void viewTransitionEndsForPayload() {
        var container = new FrameLayout(RuntimeEnvironment.getApplication());
        var child = new View(RuntimeEnvironment.getApplication());
        container.addView(child);
        // startViewTransition keeps the removed child attached to the container until the
        // transition ends. Type 27 ends it, and only then is the child detached.
        container.startViewTransition(child);
        container.removeView(child);
        assertSame(container, child.getParent());
        run(27, container, child);
        assertNull(child.getParent());
    }

    @Test
    public void listenerLeavesSession() {
        var session = new CameraSession();
        CameraListener listener = t -> true;
        // The listener is registered both in the set and in the executor map. Type 28 must remove
        // it from both.
        session.callbackRegistry.callbackSet.add(listener);
        session.callbackRegistry.callbackMap.put(listener, Runnable::run);
        run(28, session, listener);
        assertTrue(session.callbackRegistry.callbackSet.isEmpty() && session.callbackRegistry.callbackMap.isEmpty());
    }

    @Test
    public void sessionFutureIsPropagatedToCompleter() throws Exception {
        var session = new CameraSession();
        session.timestamp = 5;
        var completer = new concurrent.ResultCompleter();
        // Type -1 ties the completer to the session. A capture at 4 leaves it pending, and one at
        // 6 completes it with 6L. So the timestamp of 5 read at run time is the threshold, not the
        // later 9.
        run(-1, session, completer);
        session.timestamp = 9;
        session.onCaptureCompleted(4);
        assertFalse(completer.future.isDone());
        session.onCaptureCompleted(6);
        assertEquals(6L, completer.future.get());
    }
}
