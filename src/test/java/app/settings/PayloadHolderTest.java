/*
 * Exercises PayloadHolder, whose constructors each choose a kind of held value and whose methods
 * act on that value. The values cover maps, quirks, platform wrappers, activity results, prompts,
 * latches, pointer tracking, the settings file, content queries and content info. Each test builds
 * a holder with one constructor and checks only the methods that suit its value. The content
 * queries are suspend functions, so the await helper calls them reflectively inside runBlocking.
 * Some tests set static state that later code reads (DeviceQuirkRegistry.quirks,
 * TestProvider.file), so those assignments come before the holder or provider is used.
 */
package app.settings;

import static org.junit.Assert.*;

import analytics.UploadService;
import android.app.Activity;
import android.content.*;
import android.database.*;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.webkit.JsPromptResult;
import androidx.camera.camera2.internal.compat.quirk.*;
import collection.LongMap;
import com.google.android.gms.internal.measurement.m4_2;
import compat.CompatHolder;
import component.*;
import device.DeviceQuirkRegistry;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import persistence.SettingsStorage;
import pointer.*;
import quirk.QuirkSet;
import reader.*;
import result.ActivityResultData;
import shape.*;

@RunWith(RobolectricTestRunner.class)
public class PayloadHolderTest {
    /**
     * Shared application context, which supplies the files directory for the settings file and the
     * content resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void kindConstructorsHoldTheirValue() {
        assertTrue(new PayloadHolder(6).value instanceof ConcurrentHashMap);
        assertTrue(new PayloadHolder(11).value instanceof LongMap);
        // Kind 19 is expected to be an access-ordered map: reading "a" after inserting a and b
        // moves it to the end, giving [b, a].
        Map<Object, Object> lru = (Map<Object, Object>) new PayloadHolder(19).value;
        lru.put("a", 1);
        lru.put("b", 2);
        lru.get("a");
        assertEquals(List.of("b", "a"), new ArrayList<>(lru.keySet()));

        var small = new SmallDisplaySizeQuirk();
        // Kind 9 reads the global DeviceQuirkRegistry.quirks when it is constructed, so the set is
        // assigned first and reset to an empty set afterwards so that other tests do not see it.
        DeviceQuirkRegistry.quirks = new QuirkSet(List.of(small));
        assertSame(small, new PayloadHolder(9).value);
        DeviceQuirkRegistry.quirks = new QuirkSet(List.of());
        var closed = new CaptureSessionOnClosedNotCalledQuirk();
        // The QuirkSet constructor picks the CaptureSessionOnClosedNotCalledQuirk out of a set
        // that also holds another quirk.
        assertSame(closed, new PayloadHolder(new QuirkSet(List.of(small, closed))).value);
    }

    @Test
    public void platformConstructorsWrapByApiLevel() {
        var session = Shadow.newInstanceOf(CameraCaptureSessionImpl.class);
        // The wrapper class chosen depends on the API level Robolectric runs at; this test expects
        // the API 28 session wrapper, holding the original session as its source.
        Object wrapper = new PayloadHolder(session, new Handler(Looper.getMainLooper())).value;
        assertSame(session, ((camera.CaptureSessionApi28) wrapper).source);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object controller = new PayloadHolder(activity.getWindow(), new View(activity)).value;
        assertTrue(controller instanceof viewcompat.WindowControllerApi35);
    }

    @Test
    public void onActivityResultDeliversToOldestLaunchesFragment() {
        var host = new FragmentHostState();
        List<Object> delivered = new ArrayList<>();
        // The active fragment records the request code, result code and intent it is handed.
        host.activeFragments.put("f1", (request, code, data) -> delivered.addAll(List.of(request, code, data)));
        host.pendingIntentSenders.add(new LaunchRecord("f1", 7));
        host.pendingIntentSenders.add(new LaunchRecord("gone", 8));
        PayloadHolder holder = new PayloadHolder(1, host);
        Intent data = new Intent("done");
        // Three results arrive but only two records are queued. The first goes to f1 with request
        // code 7, and the second names no active fragment. By the third result the queue is empty,
        // so exactly one delivery is expected.
        for (int i = 0; i < 3; i++) holder.onActivityResult(new ActivityResultData(-1, data));
        assertEquals(List.of(7, -1, data), delivered);
        assertTrue(host.pendingIntentSenders.isEmpty());
    }

    @Test
    public void getWrapsTheProvidersDependency() {
        var dependency = new ComponentDependency() {};
        var deferred = new components.DeferredProvider(p -> { });
        // Running FileOperation kind 13 gives the deferred provider a provider of the dependency;
        // this runs first so that get below has that dependency to wrap.
        new app.compat.FileOperation(13, deferred, (providers.ValueProvider) () -> dependency).run();
        assertSame(dependency, ((DependentComponent) new PayloadHolder(1, deferred).get()).dependency);
    }

    @Test
    public void confirmPromptConfirmsOnlyWithInput() {
        var given = new JsPromptResult(r -> { });
        // When the input flag is set, the prompt is confirmed with the text; when it is not, the
        // result is expected to be false.
        new PayloadHolder(1, given).confirmPrompt("hi", true);
        assertEquals("hi", given.getStringResult());
        var empty = new JsPromptResult(r -> { });
        new PayloadHolder(1, empty).confirmPrompt("hi", false);
        assertFalse(empty.getResult());
    }

    @Test
    public void onDoneCountsTheLatchDown() {
        var latch = new CountDownLatch(1);
        // Finishing any TaskHandle counts the held latch down from 1 to 0.
        new PayloadHolder(1, latch).onDone(new task.TaskHandle() {});
        assertEquals(0, latch.getCount());
    }

    @Test
    public void negatedOffsetsAllButPassThrough() {
        PayloadHolder holder = new PayloadHolder(1, (InsetSource) () -> 5);
        var pass = new PassThroughDimension();
        // A PassThroughDimension is returned unchanged. Any other dimension is offset by the
        // inset: the lambda returns 40 whatever the available 100 is, and 40 minus the inset of 5
        // resolves to 35.
        assertSame(pass, holder.negated(pass));
        assertEquals(35, holder.negated(available -> 40).resolve(100));
    }

    @Test
    public void producePointerEventTracksPointersWhileDown() {
        // Kind 11 holds a LongMap, keyed by pointer id, of the pointers remembered between events.
        PayloadHolder holder = new PayloadHolder(11);
        layout.PositionConverter toLocal = screen -> screen + 1000;
        MotionEvent motion = MotionEvent.obtain(0, 0, 0, 0, 0, 0);
        var first = new CompatHolder(List.of(sample(1, 10, 100, true), sample(2, 10, 200, false)), motion);
        // A pointer seen for the first time takes its own uptime 10 and the sample's fourth
        // argument 5 as its previous values, and counts as previously up.
        var fresh = ((LongMap<PointerChange>) holder.producePointerEvent(first, toLocal).Y).get(1);
        assertEquals(List.of(10L, 5L, false), List.of(fresh.previousUptime, fresh.previousPosition, fresh.previousDown));

        var second = new CompatHolder(List.of(sample(1, 20, 150, false), sample(2, 20, 250, true)), motion);
        m4_2 event = holder.producePointerEvent(second, toLocal);
        assertSame(second, event.Z);
        var moved = ((LongMap<PointerChange>) event.Y).get(1);
        // Pointer 1 now reports the first event's uptime 10 and its down state. Its previous
        // position is the earlier screen value 100 passed through toLocal: 100 + 1000 = 1100.
        assertEquals(List.of(10L, 1100L, true), List.of(moved.previousUptime, moved.previousPosition, moved.previousDown));
        var remembered = (LongMap<?>) holder.value;
        // Pointer 1 went up in the second event and is forgotten; pointer 2 went down and is kept
        // for the next event.
        assertNull(remembered.get(1));
        assertNotNull(remembered.get(2));
    }

    private static PointerSample sample(long id, long uptime, long screen, boolean down) {
        // Only the id, uptime, screen position and down state vary. Every other argument is fixed,
        // including the 5 in fourth place that shows up as a fresh pointer's previous position.
        return new PointerSample(id, uptime, screen, 5, down, 1f, 1, List.of(), 0, 5);
    }

    @Test
    public void readCachedSettingsParsesTheCacheFile() throws Exception {
        PayloadHolder holder = new PayloadHolder(new SettingsStorage(context));
        // Before the file exists, reading returns null rather than throwing.
        assertNull(holder.readCachedSettings());
        File file = new File(context.getFilesDir(), "com.crashlytics.settings.json");
        Files.writeString(file.toPath(), "{\"cache_duration\":3600}");
        assertEquals(3600, holder.readCachedSettings().getInt("cache_duration"));
        Files.writeString(file.toPath(), "not json");
        // Content that is not valid JSON also yields null.
        assertNull(holder.readCachedSettings());
    }

    /**
     * Content provider for the query test: /unsupported throws from query, /pic gives one row with
     * a display name and a date, and any other path gives an empty cursor, which the holder
     * reports as missing content.
     */
    public static class TestProvider extends ContentProvider {
        /**
         * Assigned before the provider is registered; openFile serves this one file for every uri.
         */
        static File file;

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (uri.getPath().equals("/unsupported")) throw new UnsupportedOperationException();
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name", "date_added"});
            if (uri.getPath().equals("/pic")) cursor.addRow(new Object[] {"pic.jpg", "99"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    // The query methods return kotlin.Result, so Kotlin mangles their names for Java callers.
    private static Object await(PayloadHolder holder, String name, Object... args) throws Exception {
        // Matches the name prefix up to the dash; if no method matches, findFirst().get() fails
        // the test with NoSuchElementException.
        Method method = Arrays.stream(PayloadHolder.class.getMethods())
                .filter(m -> m.getName().startsWith(name + "-")).findFirst().get();
        // One extra slot at the end takes the Continuation, which a suspend function has as its
        // last parameter when seen from Java.
        Object[] all = Arrays.copyOf(args, args.length + 1);
        Object result = kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
                    all[args.length] = cont;
                    try { return method.invoke(holder, all); } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
                });
        // A value that comes back boxed as kotlin.Result is unboxed first. throwOnFailure then
        // rethrows a failure, so assertThrows sees the original exception type.
        if (result instanceof kotlin.Result) result = kotlin.Result.class.getMethod("unbox-impl").invoke(result);
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }

    @Test
    public void queriesAnswerFromTheContentResolver() throws Exception {
        // The file is written and assigned before the provider is set up, so openFile can serve
        // its three bytes.
        TestProvider.file = new File(context.getFilesDir(), "pic.jpg");
        Files.write(TestProvider.file.toPath(), new byte[] {1, 2, 3});
        Robolectric.setupContentProvider(TestProvider.class, "app.settings.test");
        PayloadHolder holder = new PayloadHolder(1, context.getContentResolver());
        Uri pic = Uri.parse("content://app.settings.test/pic");
        assertEquals("pic.jpg", await(holder, "queryString", pic, "_display_name"));
        // The size is the 3 bytes written above, and the date column's text "99" comes back as the
        // long 99.
        assertEquals(3L, await(holder, "querySize", pic));
        assertEquals(99L, await(holder, "queryDateTaken", pic));
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) await(holder, "readBytes", pic, new ReadOptions()));

        Uri none = Uri.parse("content://app.settings.test/none");
        // The empty cursor for /none becomes ContentNotFoundException, and the provider's
        // UnsupportedOperationException becomes UnsupportedContentException.
        assertThrows(ContentNotFoundException.class, () -> await(holder, "queryString", none, "_display_name"));
        Uri unsupported = Uri.parse("content://app.settings.test/unsupported");
        assertThrows(UnsupportedContentException.class, () -> await(holder, "querySize", unsupported));
    }

    @Test
    public void contentInfoKindReadsTheInfo() {
        var clip = ClipData.newPlainText("label", "text");
        var info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build();
        PayloadHolder holder = new PayloadHolder(info);
        assertEquals(List.of(ContentInfo.SOURCE_CLIPBOARD, 1), List.of(holder.getSource(), holder.getFlags()));
        assertSame(clip, holder.getClip());
        assertSame(info, holder.getContentInfo());
        // toString wraps the platform object's own string in ContentInfoCompat{...}.
        assertEquals("ContentInfoCompat{" + info + "}", holder.toString());
    }

    @Test
    public void onResponseHandsItToTheUploadService() {
        var service = new UploadService();
        byte[] body = {1};
        new PayloadHolder(1, service).onResponse("app", 200, null, body, Map.of());
        // The body array itself is stored under the "app" key, not a copy of it.
        assertSame(body, service.responses.get("app"));
    }
}
