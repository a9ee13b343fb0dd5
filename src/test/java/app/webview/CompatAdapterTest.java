/*
 * Exercises CompatAdapter, whose constructor arguments choose what it wraps and which of its many
 * callback methods apply. The tests cover numbered-mode targets, file and content streams, web
 * messages and request interception, canvas transforms, swipe dismissal, menu callbacks, futures
 * and latches, barcode bounds, ordered node sets, profile install logging, sync state and JSON
 * encoding. Each test builds the adapter around one target and checks the effect on that target.
 * Robolectric shadows for the looper, content resolver, MIME map and log let the tests observe
 * delayed posts and platform calls.
 */
package app.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Context;
import android.graphics.*;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.*;
import android.webkit.*;
import androidx.appcompat.widget.*;
import androidx.profileinstaller.ProfileInstallReceiver;
import animation.FloatSpring;
import app.settings.MenuHostEntry;
import callbacks.CallbackAdapter;
import com.getcapacitor.MessageHandler;
import com.google.android.material.behavior.SwipeDismissBehavior;
import compat.PlatformHelper;
import concurrent.ResultCompleter;
import delegate.ActivityDelegate;
import drawing.DrawingContext;
import encoding.ValueEncoder;
import events.EventSource;
import futures.*;
import inject.ValueHolder;
import json.JsonEncoderConfig;
import layout.*;
import listeners.MessageListenerHolder;
import menu.*;
import plugins.PluginRegistry;
import primitives.GrowableLongArray;
import state.StateHolder;
import support.BarcodeData;
import sync.*;
import tasks.PendingTask;
import webclient.*;
import webcompat.PathMatcher;
import widget.OverflowMenuPresenter;
import java.io.*;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CompatAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Packs two floats into a long, with the width's raw bits in the high 32 and the height's in
     * the low 32. The mask keeps a negative height from sign-extending over the width bits.
     */
    private static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    @Test
    public void constructorsMakeEachModesTarget() {
        // Each numbered mode creates its own target: 29 a PlatformHelper, 3 a SortedNodeSet, 6 a
        // state holder starting at false, 4 a latch of 1, and 11 an idle sync state.
        assertTrue(new CompatAdapter(29).target instanceof PlatformHelper);
        assertTrue(new CompatAdapter(3).target instanceof SortedNodeSet);
        assertEquals(Boolean.FALSE, ((StateHolder) new CompatAdapter(6).target).getValue());
        assertEquals(1, ((CountDownLatch) new CompatAdapter(4).target).getCount());
        assertSame(IdleState.INSTANCE, new CompatAdapter(11).getState());
        // In mode 0, get(0) yields a spring whose visibility threshold is expected to be exactly
        // 0.01.
        assertEquals(0.01f, ((FloatSpring) new CompatAdapter(0).get(0)).visibilityThreshold, 0f);
        assertTrue(((AtomicBoolean) new CompatAdapter(true).target).get());
        EventSource source = new EventSource();
        CompatAdapter bridged = new CompatAdapter(source, new bridge.BridgeTarget() {});
        // The bridging constructor registers the adapter as the owner of the first handler on the
        // event source.
        assertSame(bridged, source.handlers.get(0).owner);
        GrowableLongArray longs = (GrowableLongArray) new CompatAdapter(new long[]{4, 5}).target;
        // Only the first size elements of the growable array's content are live, so the backing
        // array is trimmed before comparing.
        assertArrayEquals(new long[]{4, 5}, Arrays.copyOf(longs.content, longs.size));
    }

    @Test
    public void opensCapacitorFilesAndContentUrls() throws IOException {
        File file = File.createTempFile("cap", ".txt");
        Files.writeString(file.toPath(), "file");
        // A path of /_capacitor_file_ followed by an absolute path opens that file directly.
        assertEquals("file", new String(CompatAdapter.openCapacitorFile("/_capacitor_file_" + file.getAbsolutePath()).readAllBytes()));
        shadowOf(context.getContentResolver()).registerInputStream(Uri.parse("content://app.components.files/a.txt"),
                new ByteArrayInputStream("content".getBytes()));
        // The path after /_capacitor_content_ becomes the authority and path of the content uri
        // registered above.
        Uri url = Uri.parse("https://localhost:8080/_capacitor_content_/app.components.files/a.txt");
        assertEquals("content", new String(new CompatAdapter(0, context).openContentStream(url).readAllBytes()));
    }

    @Test
    public void mainFrameMessagesReachTheHandler() {
        SupportLibReflectionUtil.install();
        int[] type = {0};
        InvocationHandler[] web = new InvocationHandler[1];
        // One proxy answers every reflective call on the message, its payload and the reply side.
        // It gives no ports, returns itself as the payload and the type from type[0], and runs at
        // once the Callable passed to getOrCreatePeer. Any other call yields {}.
        web[0] = (p, m, a) -> switch (m.getName()) {
            case "getPorts" -> new InvocationHandler[0];
            case "getMessagePayload" -> web[0];
            case "getType" -> type[0];
            case "getAsArrayBuffer" -> new byte[]{1};
            case "getOrCreatePeer" -> ((Callable<?>) a[0]).call();
            default -> "{}";
        };
        Uri origin = Uri.parse("https://localhost");
        MessageHandler handler = new MessageHandler();
        CompatAdapter adapter = new CompatAdapter(0, new MessageListenerHolder(handler));
        assertTrue(Arrays.asList(adapter.getSupportedFeatures()).contains("WEB_MESSAGE_LISTENER"));
        // When the main-frame flag is false, the message is ignored and nothing reaches the inbox.
        adapter.onPostMessage(null, web[0], origin, false, web[0]);
        assertTrue(handler.inbox.isEmpty());
        adapter.onPostMessage(null, web[0], origin, true, web[0]);
        // From the main frame, the string payload {} is delivered and a reply proxy is attached to
        // the handler.
        assertEquals("{}", handler.inbox.poll());
        assertNotNull(handler.javaScriptReplyProxy);
        type[0] = 1;
        // With the payload type switched to 1, the adapter throws IllegalStateException instead of
        // delivering.
        assertThrows(IllegalStateException.class, () -> adapter.onPostMessage(null, web[0], origin, true, web[0]));
    }

    @Test
    public void interceptRequestServesWebAssets() throws IOException {
        // The html mapping is registered so that the served index gets text/html as its MIME type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("html", "text/html");
        SystemWebViewEngine engine = new SystemWebViewEngine(new WebView(context), new PluginRegistry());
        PathMatcher matcher = new PathMatcher("localhost", "/", false, new AssetPathHandler(new EngineWebViewClient(engine), engine));
        CompatAdapter adapter = new CompatAdapter(0, new ArrayList<>(List.of(matcher)));
        // The matcher for host localhost and path / serves the web asset root; a request to any
        // other host gets null.
        WebResourceResponse response = adapter.interceptRequest(Uri.parse("https://localhost/"));
        assertEquals("text/html", response.getMimeType());
        assertTrue(new String(response.getData().readAllBytes()).contains("<html"));
        assertNull(adapter.interceptRequest(Uri.parse("https://elsewhere/")));
    }

    @Test
    public void transformsTheDrawingCanvas() {
        // Mode 0 around a ValueHolder builds a DrawingContext for the held context.
        DrawingContext drawing = (DrawingContext) new CompatAdapter(0, new ValueHolder(context)).get();
        assertSame(context, drawing.context);
        drawing.setSize(pack(100, 50));
        CompatAdapter adapter = new CompatAdapter(0, drawing);
        adapter.translate(5, 5);
        adapter.scale(2, 2, pack(10, 10));
        adapter.setBounds(10, 10, 20, 20);
        float[] point = {1, 0};
        drawing.getCanvas().matrix.mapPoints(point);
        // The newest transform applies first. Shifting (1, 0) by the bounds' (10, 10) gives (11,
        // 10), scaling by 2 about (10, 10) gives (12, 10), and translating by (5, 5) gives (17,
        // 15).
        assertArrayEquals(new float[]{17, 15}, point, 0.001f);
        // setBounds insets the size: 100 - 10 - 20 = 70 wide and 50 - 10 - 20 = 20 high.
        assertEquals(pack(70, 20), drawing.getSize());
        // Against the 70-wide size, left 0 plus right 80 would leave a width of -10, so the call
        // is rejected.
        assertThrows(IllegalArgumentException.class, () -> adapter.setBounds(0, 0, 80, 0));
    }

    @Test
    public void performDismissSwipesTheViewAway() {
        View view = new View(context);
        view.layout(0, 0, 100, 40);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // Direction 1 is expected to move the 100-wide view fully off to the left.
        behavior.swipeDirection = 1;
        List<View> dismissed = new ArrayList<>();
        behavior.listener = dismissed::add;
        assertTrue(new CompatAdapter(0, behavior).performDismiss(view));
        assertEquals(List.of(view), dismissed);
        // The view ends up shifted by its own width, with its left edge at -100, and fully
        // transparent.
        assertEquals(-100, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
    }

    @Test
    public void menuChangesReachTheWindowCallback() {
        Window window = Robolectric.buildActivity(Activity.class).create().get().getWindow();
        List<String> calls = new ArrayList<>();
        window.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Window.Callback.class},
                (p, m, a) -> calls.add(m.getName() + a[0])));
        MenuModel menu = new MenuModel(context);
        CompatAdapter adapter = new CompatAdapter(0, new ActivityDelegate(window));
        adapter.onMenuChanged(menu, true);
        assertTrue(adapter.notifyMenuOpened(menu));
        // onMenuChanged closes the panel and notifyMenuOpened then reports it open, in that order,
        // both for feature 108.
        assertEquals(List.of("onPanelClosed108", "onMenuOpened108"), calls);
    }

    @Test
    public void toolbarMenuHostsPrepareAndHandleItems() {
        int[] prepared = {0};
        Toolbar toolbar = new Toolbar();
        toolbar.mMenuHostHelper.mMenuProviders.add(new MenuHostEntry(new MenuHost() {
            public void prepareMenu() { prepared[0]++; }
            public boolean handleItemSelected() { return true; }
        }));
        toolbar.mMenuView = new ActionMenuView();
        toolbar.mMenuView.mPresenter = new OverflowMenuPresenter();
        ActionMenuView menuView = new ActionMenuView();
        // The menu view's builder callback is another adapter around the toolbar, which is how
        // dismissal reaches the toolbar's menu hosts.
        menuView.mMenuBuilderCallback = new CompatAdapter(0, toolbar);
        menuView.mOnMenuItemClickListener = new CallbackAdapter(toolbar);
        MenuModel menu = new MenuModel(context);
        CompatAdapter adapter = new CompatAdapter(24, menuView);
        // Dismissal prepares the menu providers once.
        adapter.onMenuDismissed(menu);
        assertEquals(1, prepared[0]);
        toolbar.mMenuView.mPresenter.showPending = true;
        // While the overflow presenter has a show pending, dismissal does not prepare again, so
        // the count stays at 1.
        adapter.onMenuDismissed(menu);
        assertEquals(1, prepared[0]);
        // The click passes through the toolbar's listener to the menu host, whose handler returns
        // true.
        assertTrue(adapter.onActionItemClicked(menu, menu.add("item")));
    }

    @Test
    public void hoverOpensTheSubmenuAfter200ms() {
        int[] opened = {0};
        MenuModel menu = new MenuModel(context);
        MenuItem item = menu.addSubMenu("more").getItem();
        item.setOnMenuItemClickListener(i -> ++opened[0] > 0);
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        popup.shownMenus.add(new PopupInfo(menu));
        popup.shownMenus.add(new PopupInfo(new MenuModel(context)));
        CompatAdapter adapter = new CompatAdapter(0, popup);
        // Hovering the submenu item schedules its opening on the popup's main-looper handler.
        adapter.scheduleMenuOpen(menu, new MenuEntry(item));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(0, opened[0]);
        // Nothing happens at 199 ms; the opening runs when the clock reaches 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, opened[0]);
        adapter.scheduleMenuOpen(menu, new MenuEntry(item));
        // Cancelling before the delay removes the pending open, so even after 300 ms the count
        // stays at 1.
        adapter.cancelPending(menu, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, opened[0]);
    }

    @Test
    public void latchCountsDownAndFuturesGetResultsAndCompleterOnce() {
        CompatAdapter[] adapters = {new CompatAdapter(4), new CompatAdapter(4), new CompatAdapter(4)};
        adapters[0].onComplete();
        adapters[1].onFailure(new Exception());
        adapters[2].onSuccess(null);
        for (CompatAdapter adapter : adapters) {
            // Completion, failure and success each count a mode 4 latch down from 1 to 0.
            assertEquals(0, ((CountDownLatch) adapter.target).getCount());
        }
        ResultCompleter list = new ResultCompleter(), timeout = new ResultCompleter(), failed = new ResultCompleter();
        List<Integer> values = List.of(1, 2);
        new CompatAdapter(0, list).onSuccess(values);
        assertEquals(values, list.future.getNow(null));
        new CompatAdapter(0, timeout).onFailed(new TimeoutException());
        // A TimeoutException completes the future exceptionally, while the IOException below
        // completes it with an empty list instead.
        assertTrue(timeout.future.isCompletedExceptionally());
        new CompatAdapter(0, failed).onFailed(new IOException());
        assertEquals(List.of(), failed.future.getNow(null));
        var chain = new chains.ChainedFuture();
        CompatAdapter resolver = new CompatAdapter(15, chain);
        // The first setFuture links the completer into the chain and returns a description
        // starting with FutureChain[; a second setFuture on the same chain throws.
        assertTrue(((String) resolver.setFuture(list)).startsWith("FutureChain["));
        assertSame(list, chain.completer);
        assertThrows(IllegalStateException.class, () -> resolver.setFuture(failed));
        CombinedListFuture combined = new CombinedListFuture();
        assertTrue(((String) new CompatAdapter(0, combined).setFuture(list)).startsWith("ListFuture["));
        assertSame(list, combined.completer);
        // A future made through a converter is already complete and holds the values it was given.
        PendingTask task = new CompatAdapter(new converters.ListConverter() {}, 0, 0).toFuture(values);
        assertTrue(task.complete);
        assertEquals(values, task.result);
    }

    @Test
    public void barcodeBoundingBoxSpansTheCorners() {
        Point[] corners = {new Point(1, 8), new Point(9, 2), new Point(4, 5)};
        CompatAdapter barcode = new CompatAdapter(0, new BarcodeData(256, "raw", 7, corners));
        // The box spans the corners' extremes: x from 1 to 9 and y from 2 to 8.
        assertEquals(new Rect(1, 2, 9, 8), barcode.getBoundingBox());
        // Without corner points there is no box.
        assertNull(new CompatAdapter(0, new BarcodeData(256, "raw", 7, null)).getBoundingBox());
    }

    @Test
    public void nodesKeepDepthOrder() {
        TreeNode deep = new TreeNode(2), shallow = new TreeNode(1);
        deep.attached = shallow.attached = true;
        CompatAdapter set = new CompatAdapter(3);
        set.addNode(deep);
        // Nodes are ordered by depth, so shallow (1) comes before deep (2) whatever the order of
        // insertion.
        set.addNode(shallow);
        assertSame(shallow, ((SortedNodeSet) set.target).first());
        // toString gives the same text as the node set's own toString.
        assertEquals(((SortedNodeSet) set.target).toString(), set.toString());
        assertTrue(set.removeNode(shallow));
        // A new node that is not attached is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> set.addNode(new TreeNode(0)));
    }

    @Test
    public void installResultIsLoggedAndSet() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        CompatAdapter adapter = new CompatAdapter(0, receiver);
        // The result code is stored on the receiver and logged under ProfileInstaller by its name,
        // with the exception attached.
        adapter.onInstallResult(7, new IOException());
        assertEquals(7, receiver.resultCode);
        adapter.onProfileCompressed();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("RESULT_IO_EXCEPTION", logs.get(0).msg);
        assertTrue(logs.get(0).throwable instanceof IOException);
        // onProfileCompressed adds a second diagnostic entry after the result entry.
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(1).msg);
    }

    @Test
    public void syncStateOnlyMovesForward() {
        CompatAdapter sync = new CompatAdapter(11);
        sync.updateState(new ProgressState(2));
        // A version lower than the current one is ignored, so the state stays at version 2.
        sync.updateState(new ProgressState(1));
        assertEquals(2, sync.getState().version);
        FinishedState finished = new FinishedState(3);
        sync.updateState(finished);
        // Once the state is finished, even a higher version is ignored and the finished state is
        // kept.
        sync.updateState(new ProgressState(5));
        assertSame(finished, sync.getState());
    }

    @Test
    public void serializeWritesJsonThroughTheEncoders() {
        // Point has an object encoder that writes a map with only x, so y is left out.
        Map<Class<?>, Function<Object, Map<String, ?>>> objects = Map.of(Point.class, p -> Collections.singletonMap("x", ((Point) p).x));
        Map<Class<?>, ValueEncoder> values = Map.of(Rect.class, r -> ((Rect) r).flattenToString());
        // The fallback throws for any type the encoders do not cover, so the test passing shows
        // that strings, numbers and booleans are written without it.
        JsonEncoderConfig config = new JsonEncoderConfig(objects, values, o -> { throw new IllegalArgumentException(); }, true);
        // Point becomes {"x":1}, Rect is written through its value encoder as the string "0 0 1
        // 1", and the plain values follow as JSON literals.
        assertEquals("[{\"x\":1},\"0 0 1 1\",\"s\",3,true]",
                new CompatAdapter(0, config).serialize(Arrays.asList(new Point(1, 2), new Rect(0, 0, 1, 1), "s", 3, true)));
    }
}
