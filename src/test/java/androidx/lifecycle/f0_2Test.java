/*
 * Exercises f0_2, a runnable that acts on one target object chosen by an integer kind or by a
 * typed constructor, calling run synchronously on the test thread and checking the target's state
 * afterwards. Each test covers one kind or a small group of kinds; kinds outside the handled set
 * close a camera device. Shared helpers build semantics nodes, filter capture events, and stand up
 * a content provider that serves an emoji font.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.hardware.camera2.*;
import android.os.*;
import android.view.*;
import activity.ActivityTask;
import app.compat.NextDrawExecutor;
import app.settings.PayloadHolder;
import camera.*;
import effect.*;
import futures.*;
import holder.SessionOwner;
import java.util.*;
import java.util.concurrent.*;
import jobs.Job;
import layout.LayoutPass;
import messaging.IntentRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import pipeline.Stage;
import platform.*;
import sheet.*;
import widget.Popup;
import work.*;
import java.time.Duration;
import org.robolectric.shadows.ShadowSystemClock;
import animation.AnimationScheduler;
import animation.Spring;
import animation.SpringMotion;
import capture.CaptureEvent;
import capture.CaptureEventType;
import capture.CaptureManager;
import collection.KeyMap;
import semantics.Node;
import semantics.SemanticsConfig;
import semantics.SemanticsKeys;
import semantics.SemanticsOwner;
import text.StyledText;
import android.database.*;
import android.net.Uri;
import completion.TaskImpl;
import emoji.FontMetadataLoader;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import messaging.Repository;
import provider.FontProvider;
import support.LoadCallback;

@RunWith(RobolectricTestRunner.class)
public class f0_2Test {
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * A one-element array lets lambdas change the counter, since they can only capture effectively
	 * final locals.
	 */
	private final int[] n = new int[1];

	/**
	 * Builds a fresh f0_2 for every call, so no state carries over between runs apart from the
	 * target itself.
	 */
	private static void run(int kind, Object target) {
		new f0_2(kind, target).run();
	}

	/**
	 * Kind 0 moves the process owner's registry to CREATED and marks the stop as sent.
	 */
	@Test
	public void pauseThenStopMoveRegistry() {
		ProcessLifecycleOwner p = new ProcessLifecycleOwner();
		run(0, p);
		assertEquals(Lifecycle.State.CREATED, p.registry.state);
		assertTrue(p.stopSent);
	}

	/**
	 * Kind 1 runs the pending action once and then clears it, so the counter ends at exactly 1.
	 */
	@Test
	public void nextDrawRunsAndClears() {
		NextDrawExecutor e = new NextDrawExecutor(null);
		e.pendingAction = () -> n[0]++;
		run(1, e);
		assertEquals(1, n[0]);
		assertNull(e.pendingAction);
	}

	@Test
	public void activityTaskRuns() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		run(2, new ActivityTask(a, x -> x.setTitle("t")));
		assertEquals("t", a.getTitle());
	}

	/**
	 * Kind 3 sends the stored mouse HOVER_EXIT to the view's hover listener, which adds one to the
	 * counter; any other stored action makes it throw IllegalStateException.
	 */
	@Test
	public void hoverExitResentOthersRejected() {
		View v = new View(ctx);
		v.setOnHoverListener((view, ev) -> ++n[0] > 0);
		HoverDispatcher d = new HoverDispatcher(v);
		d.previousMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0, 0, 0);
		d.previousMotionEvent.setSource(InputDevice.SOURCE_MOUSE);
		run(3, d);
		assertEquals(1, n[0]);
		d.previousMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 0, 0, 0);
		assertThrows(IllegalStateException.class, () -> run(3, d));
	}

	/**
	 * Kind 4 lays the view out to 40 by 30, reports its content description, and clears the
	 * pending semantics check.
	 */
	@Test
	public void layoutRootLaysOutAndChecks() {
		View v = new View(ctx);
		v.setContentDescription("d");
		LayoutRoot r = new LayoutRoot(new LayoutPass(v, 40, 30));
		r.semanticsCheckPending = true;
		run(4, r);
		assertEquals(40, v.getWidth());
		assertEquals("d", r.reportedDescription);
		assertFalse(r.semanticsCheckPending);
	}

	/**
	 * Both a null owner passed to kind 5 and a null popup passed to the popup constructor fail
	 * with NullPointerException when run.
	 */
	@Test
	public void nullOwnerOrPopupThrows() {
		assertThrows(NullPointerException.class, () -> run(5, new OwnerRef(null)));
		assertThrows(NullPointerException.class, () -> new f0_2((Popup) null, 0).run());
	}

	@Test
	public void effectExecutes() {
		run(6, new EffectTask(() -> n[0]++));
		assertEquals(1, n[0]);
	}

	/**
	 * Kind 7 leaves the translation at 5 while the controller is in state 3; in state 4 it moves
	 * the view to 90, which is the view's height of 100 minus the 10 given to the controller.
	 */
	@Test
	public void sheetSettlesOnlyIn4And5() {
		View v = new View(ctx);
		v.layout(0, 0, 40, 100);
		SheetController c = new SheetController(v, 10, 3);
		v.setTranslationY(5);
		run(7, new SheetCallback(c));
		assertEquals(5f, v.getTranslationY(), 0);
		c.state = 4;
		run(7, new SheetCallback(c));
		assertEquals(90f, v.getTranslationY(), 0);
	}

	/**
	 * Kind 8 resets the controller to state 3 only when it is in state 10; in state 4 it leaves it
	 * unchanged.
	 */
	@Test
	public void sheetResetsOnlyIn10() {
		SheetController c = new SheetController(new View(ctx), 10, 4);
		run(8, new PayloadHolder(8, c));
		assertEquals(4, c.state);
		c.state = 10;
		run(8, new PayloadHolder(8, c));
		assertEquals(3, c.state);
	}

	/**
	 * Kind 9 cancels the future; kind 11 completes the completer with null, so getNow returns null
	 * rather than the default 1; kind 12 cancels the scheduled future before its one-hour delay
	 * runs out.
	 */
	@Test
	public void futuresCancelledAndCompleted() {
		CancellableFuture f = new CancellableFuture();
		run(9, f);
		assertTrue(f.isCancelled());
		Completer c = new Completer();
		run(11, c);
		assertNull(c.future.getNow(1));
		ScheduledFuture<?> s = Executors.newScheduledThreadPool(1).schedule(() -> 0, 1, TimeUnit.HOURS);
		run(12, s);
		assertTrue(s.isCancelled());
	}

	/**
	 * The job's executor runs inline, so kind 13 has already run the body when run returns; kind
	 * 14 performs the layout pass, giving the view height 8.
	 */
	@Test
	public void jobLaunchesAndPassPerforms() {
		run(13, new Job(Runnable::run, () -> n[0]++));
		assertEquals(1, n[0]);
		View v = new View(ctx);
		v.requestLayout();
		run(14, new LayoutPass(v, 7, 8));
		assertEquals(8, v.getHeight());
	}

	/**
	 * Kind 16 recreates the activity; recreation is posted to the main looper, so the looper is
	 * idled before checking that the controller holds a new instance.
	 */
	@Test
	public void activityRecreated() {
		ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
		Activity a = c.get();
		run(16, a);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(a, c.get());
	}

	/**
	 * Kinds 18 and 19 close a resource and a stream, closing the stream also closes its resource,
	 * and kind 21 runs the stage's action once.
	 */
	@Test
	public void resourceStreamStageClosed() {
		Resource r = new Resource();
		run(18, r);
		assertTrue(r.closed);
		Stream s = new Stream(new Resource());
		run(19, s);
		assertTrue(s.closed && s.resource.closed);
		Stage st = new Stage(() -> n[0]++);
		run(21, st);
		assertEquals(1, n[0]);
	}

	/**
	 * Kind 20 stops sessions through a session owner, and kind 22 stops them through the queue's
	 * fourth argument, the session map.
	 */
	@Test
	public void sessionsStopped() {
		SessionMap m = new SessionMap();
		m.put("a", new Session());
		run(20, new SessionOwner(m));
		assertTrue(m.get("a").stopped);
		m.put("b", new Session());
		run(22, new com.getcapacitor.SharedPreferencesQueue(null, null, null, m));
		assertTrue(m.get("b").stopped);
	}

	/**
	 * Kind 25 writes the deque under key k with the separator after every element, so a and b give
	 * "a,b," with a trailing comma.
	 */
	@Test
	public void dequeJoinedIntoPrefs() {
		SharedPreferences p = ctx.getSharedPreferences("t", 0);
		run(25, new com.getcapacitor.SharedPreferencesQueue(p, "k", ",", new ArrayDeque<>(Arrays.asList("a", "b"))));
		assertEquals("a,b,", p.getString("k", null));
	}

	/**
	 * Kind 26 completes the record's result future.
	 */
	@Test
	public void intentResultCompleted() {
		IntentRecord r = new IntentRecord(new Intent("x"));
		run(26, r);
		assertTrue(r.result.future.isDone());
	}

	/**
	 * The operation constructor hands the operation to the runner; the runner's executor runs
	 * inline, so the counter is 1 as soon as run returns.
	 */
	@Test
	public void operationRunsOnRunner() {
		new f0_2(new OperationRunner(Runnable::run), () -> n[0]++).run();
		assertEquals(1, n[0]);
	}

	/**
	 * Kind 28 passes while the listener list is empty and throws IllegalArgumentException once a
	 * listener is waiting.
	 */
	@Test
	public void queueThrowsWhileListenersLeft() {
		OperationQueue q = new OperationQueue();
		run(28, q);
		q.listeners.add(() -> { });
		assertThrows(IllegalArgumentException.class, () -> run(28, q));
	}

	/**
	 * A kind with no case of its own, 99 here, closes the camera device; onClosed reaches the
	 * main-looper handler, so the looper is idled before the counter is read.
	 */
	@Test
	public void otherKindClosesCamera() throws Exception {
		CameraManager m = ctx.getSystemService(CameraManager.class);
		shadowOf(m).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
		CameraDevice[] d = new CameraDevice[1];
		m.openCamera("0", new CameraDevice.StateCallback() {
			public void onOpened(CameraDevice c) { d[0] = c; }
			public void onClosed(CameraDevice c) { n[0]++; }
			public void onDisconnected(CameraDevice c) { }
			public void onError(CameraDevice c, int e) { }
		}, new Handler(Looper.getMainLooper()));
		shadowOf(Looper.getMainLooper()).idle();
		run(99, d[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, n[0]);
	}

	/**
	 * Builds a node whose config carries a TEXT entry holding one styled text.
	 */
	private static Node bNode(int id, String text) {
		return new Node(id, new SemanticsConfig(new KeyMap(SemanticsKeys.TEXT, Collections.singletonList(new StyledText(text)))));
	}

	/**
	 * Lists the pending events of one type as "id" or "id=text", so that tests can compare them
	 * with short strings.
	 */
	private static List<String> bEvents(CaptureManager manager, CaptureEventType type) {
		List<String> found = new ArrayList<>();
		for (CaptureEvent event : manager.pendingEvents) {
			if (event.type == type) {
				found.add(event.id + (event.text == null ? "" : "=" + event.text));
			}
		}
		return found;
	}

	/**
	 * Kind 10 first reports all eight text children as appearing and as having text changes, but
	 * not the text-less root.
	 */
	@Test
	public void capturePassReportsGoneNodesAndTextChanges() {
		// Nine nodes fill more than one control word of the maps.
		Node root = new Node(1, new SemanticsConfig(new KeyMap()));
		for (int id = 2; id <= 9; id++) {
			root.children.add(bNode(id, "t" + id));
		}
		CaptureManager manager = new CaptureManager(new OwnerView(RuntimeEnvironment.getApplication(), new SemanticsOwner(root)), true);
		new f0_2(10, manager).run();
		assertEquals(8, bEvents(manager, CaptureEventType.VIEW_APPEAR).size());
		assertEquals(8, bEvents(manager, CaptureEventType.TEXT_CHANGED).size());

		// Index 7 holds the node with id 9, since ids 2 to 9 were added in order; index 0 is
		// replaced by node 2 with new text.
		root.children.remove(7);
		root.children.set(0, bNode(2, "new"));
		// Both queues are emptied and the pending flag is raised again, so the second pass's
		// events are counted alone and its clearing of the flag is visible.
		manager.pendingEvents.clear();
		manager.eventChannel.clear();
		manager.changesPending = true;
		new f0_2(10, manager).run();
		assertEquals(List.of("9"), bEvents(manager, CaptureEventType.VIEW_DISAPPEAR));
		assertEquals(1, manager.eventChannel.size());
		assertEquals(List.of("2=new"), bEvents(manager, CaptureEventType.TEXT_CHANGED));
		assertFalse(manager.changesPending);
	}

	/**
	 * The null end listener is dropped by the time the animation ends, which leaves a single
	 * listener.
	 */
	@Test
	public void springFramesRunUntilTheAnimationSettles() {
		View view = new View(RuntimeEnvironment.getApplication());
		SpringMotion<View> motion = new SpringMotion<>(view, View.TRANSLATION_X, new Spring(100, 200, 0.5, 0.01));
		float[] ended = new float[1];
		motion.endListeners.add(null);
		motion.endListeners.add((animation, value, velocity) -> ended[0] = value);
		AnimationScheduler scheduler = SpringMotion.getScheduler();
		scheduler.callbacks.add(motion);
		// The start is delayed 100 ms, so the first frame sees no start and lastFrameTime stays 0;
		// after 150 ms the animation starts, and a 16 ms frame moves it only part of the way.
		scheduler.delayedStartTimes.put(motion, SystemClock.uptimeMillis() + 100);
		new f0_2(15, scheduler).run();
		assertEquals(0, motion.lastFrameTime);
		ShadowSystemClock.advanceBy(Duration.ofMillis(150));
		new f0_2(15, scheduler).run();
		ShadowSystemClock.advanceBy(Duration.ofMillis(16));
		new f0_2(15, scheduler).run();
		assertTrue(view.getTranslationX() > 0 && view.getTranslationX() < 100);
		// Idling the main looper for ten seconds runs the scheduler's posted frames until the
		// spring settles at 100 and its callback is removed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(100f, view.getTranslationX(), 0f);
		assertTrue(scheduler.callbacks.isEmpty());
		assertEquals(100f, ended[0], 0f);
		assertEquals(1, motion.endListeners.size());
	}

	// The host's font provider: one font, file cFile, result code cCode.
	public static class CFontHost extends ContentProvider {
		/**
		 * Static fields are set before Robolectric creates the provider, because the provider
		 * instance is created by the framework, not by the test.
		 */
		static File cFile;
		static int cCode;
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			// Returns one row with id 7 and the configured result code.
			MatrixCursor c = new MatrixCursor(new String[] {"_id", "result_code"});
			c.addRow(List.of(7, cCode));
			return c;
		}
		public ParcelFileDescriptor openFile(Uri u, String m) throws java.io.FileNotFoundException {
			// Opens the configured file read-only; a missing file throws FileNotFoundException.
			return ParcelFileDescriptor.open(cFile, ParcelFileDescriptor.MODE_READ_ONLY);
		}
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Collects, in order, the repository from each successful load or the message from each
	 * failure.
	 */
	private final List<Object> cResults = new ArrayList<>();

	/**
	 * Registers the provider under the authority fonts.host and builds a loader for it with query
	 * emoji, then runs kind 17 synchronously on the test thread.
	 */
	private FontMetadataLoader cLoad(File file, int code) {
		CFontHost.cFile = file;
		CFontHost.cCode = code;
		Robolectric.buildContentProvider(CFontHost.class).create("fonts.host");
		FontMetadataLoader loader = new FontMetadataLoader(RuntimeEnvironment.getApplication(),
				new FontProvider("fonts.host", "emoji"), new LoadCallback() {
					public void onLoaded(Repository r) { cResults.add(r); }
					public void onFailed(Throwable t) { cResults.add(t.getMessage()); }
				});
		new f0_2(17, loader).run();
		return loader;
	}

	// A font whose meta table maps "Emji" to the bytes 1, 2, 3.
	private static File cFont() throws Exception {
		// The buffer is allocated at 59 bytes and written out whole, so any position not written
		// stays zero.
		ByteBuffer b = ByteBuffer.allocate(59).putInt(0x10000).putShort((short) 1).position(12);
		b.putInt(0x6D657461).putInt(0).putInt(28).putInt(31).putInt(1).putInt(0).putInt(0).putInt(1);
		b.putInt(0x456D6A69).putInt(28).putInt(3).put(new byte[] {1, 2, 3});
		// The font is written to a temporary file so that the provider can open it by path.
		return Files.write(File.createTempFile("emoji", null).toPath(), b.array()).toFile();
	}

	/**
	 * A successful load yields a typeface and the three metadata bytes, and the loader drops its
	 * callback after delivering the result.
	 */
	@Test
	public void kind17LoadsEmojiFontIntoRepository() throws Exception {
		FontMetadataLoader loader = cLoad(cFont(), 0);
		Repository r = (Repository) cResults.get(0);
		assertNotNull(r.typeface);
		assertEquals(ByteBuffer.wrap(new byte[] {1, 2, 3}), r.metadata);
		assertNull(loader.callback);
	}

	/**
	 * Result code 2 fails with a message that includes the code, and a missing file fails with a
	 * fixed message; both messages are collected in call order.
	 */
	@Test
	public void kind17FailsOnResultCodeOrMissingFile() throws Exception {
		cLoad(cFont(), 2);
		cLoad(new File("/nonexistent"), 0);
		assertEquals(List.of("fetchFonts result is not OK. (2)", "Unable to open file."), cResults);
	}

	/**
	 * Kind 24 keeps the pending task until that task completes, then clears it.
	 */
	@Test
	public void kind24DropsPendingTaskOnceDone() {
		Repository r = new Repository(null, null);
		TaskImpl task = new TaskImpl();
		r.pendingTask = task;
		new f0_2(24, r).run();
		assertSame(task, r.pendingTask);
		task.complete(null);
		assertNull(r.pendingTask);
	}
}
