/*
 * Combines many unrelated callback and helper roles in one class. The int mode picks the role an
 * instance plays, and the Object target holds that role's state. Each method casts target to the
 * type its role expects, so calling a method on an instance built for another role fails with
 * ClassCastException. Roles include serving WebView messages and asset, file and content requests,
 * canvas transforms, menu and popup callbacks, completing futures and latches, reading barcode
 * fields, logging profile installer results, and a lock-free state update. Constructors choose the
 * target; later calls only read or change it.
 */
package app.webview;

import accessibility.ViewCommand;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import animation.FloatAnimation;
import animation.FloatSpring;
import animation.IndexedAnimations;

import app.settings.MenuHostEntry;

import arrays.ArrayCopies;

import boundary.BoundaryCasts;

import bounds.BoundsErrors;

import bridge.BridgeTarget;

import buffers.RingBuffer;

import callbacks.CallbackAdapter;

import checks.NodeChecks;

import com.getcapacitor.MessageHandler;
import com.google.android.material.behavior.SwipeDismissBehavior;

import compat.PlatformHelper;

import concurrent.CompleterResolver;
import concurrent.ResultCompleter;

import converters.ListConverter;

import delegate.ActivityDelegate;

import drawing.DrawingContext;

import encoding.ValueEncoder;

import errors.UnexpectedStateException;

import events.EventSource;

import chains.ChainedFuture;
import futures.CombinedListFuture;
import futures.CompletionCallback;

import graphics.DrawCanvas;
import graphics.GraphicsErrors;

import guards.Guards;

import handlers.CallbackHandler;

import inject.InstanceProvider;
import inject.ValueHolder;

import internal.Sentinels;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import json.JsonEncoderConfig;
import json.JsonValueWriter;

import layout.NodeComparators;
import layout.SortedNodeSet;
import layout.TreeNode;

import listeners.MessageListenerHolder;

import logging.AppLogger;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;
import menu.PresenterCallback;

import observable.Observables;

import org.apache.cordova.engine.SystemWebViewEngine;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import platform.PlatformCallback;

import plugins.PluginRegistry;
import plugins.WebPlugin;

import pools.ObjectPool;

import ports.MessagePortAdapter;

import primitives.GrowableLongArray;

import profiling.DiagnosticsListener;

import state.StateHolder;
import state.StateHolders;

import support.BarcodeData;
import support.TaskResults;

import sync.FinishedState;
import sync.IdleState;
import sync.PendingState;
import sync.ProgressState;
import sync.SyncState;

import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskContinuation;

import webclient.AssetPathHandler;
import webclient.EngineWebViewClient;

import webcompat.CompatMessage;
import webcompat.PathMatcher;

import widget.ItemHoverListener;
import widget.MenuItemClickListener;
import widget.OverflowMenuPresenter;

public final class CompatAdapter implements
        WebMessageListenerBoundaryInterface, IndexedAnimations, SuccessListener, FailureListener, CompletionListener,
        PlatformCallback, DiagnosticsListener, CompletionCallback, ViewCommand, PresenterCallback, CompleterResolver,
        TaskContinuation, ValueEncoder, ItemHoverListener, InstanceProvider, MenuCallback {
    /**
     * Fixed at construction. Methods such as onSuccess, onMenuDismissed, setFuture and toString
     * branch on it to decide how to cast target.
     */
    public final int mode;
    /**
     * Holds the role-specific state. Its runtime type must match what the called method casts it
     * to.
     */
    public Object target;

    public CompatAdapter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Picks a default target by mode. Any mode not listed here gets a FloatSpring, which get(int)
     * returns.
     */
    public CompatAdapter(int mode) {
        this.mode = mode;

        switch (mode) {
            case 29:
                // On API 28 (P) and later a PlatformHelper is used, on older devices an AppLogger;
                // both are built with 14.
                this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                    new PlatformHelper(14) :
                    new AppLogger(14);
                break;

            case 3:
                this.target = new SortedNodeSet(NodeComparators.BY_DEPTH);
                break;

            case 6:
                this.target = Observables.createState(Boolean.FALSE);
                break;

            case 4:
                // A count of one means either onComplete, onSuccess or onFailure releases any
                // thread waiting on the latch.
                this.target = new CountDownLatch(1);
                break;

            case 11:
                this.target = StateHolders.create(IdleState.INSTANCE);
                break;

            default:
                this.target = new FloatSpring(0.01f);
                break;
        }
    }

    public CompatAdapter(int mode, boolean flag) {
        this.mode = mode;
    }
	
	public CompatAdapter(boolean bool) {
        this.mode = 20;
        this.target = new AtomicBoolean(bool);
	}
	
	public CompatAdapter(ListConverter converter, int mode, int field) {
        this.mode = 18;
        this.target = converter;
	}
	
	/**
	 * Strips the "/_capacitor_file_" marker so the rest is read as a file system path. For
	 * example, "/_capacitor_file_/data/a.png" opens "/data/a.png".
	 */
	public static FileInputStream openCapacitorFile(final String path) throws FileNotFoundException {
		String relativePath = path.replace("/_capacitor_file_", "");
		File file = new File(relativePath);
		return new FileInputStream(file);
	}
	
	/**
	 * Registers a CallbackHandler that wraps this adapter, so events from source are routed back
	 * into this instance.
	 */
	public CompatAdapter(EventSource source, BridgeTarget bridge) {
        this.mode = 17;
        this.target = bridge;
        source.register(new CallbackHandler(1, this));
	}
	
    /**
     * Builds a GrowableLongArray holding a copy of elements, or an empty one with capacity 16 when
     * elements is null.
     */
    public CompatAdapter(long[] elements) {
        this.mode = 2;
        GrowableLongArray list;
        if (elements != null) {
            long[] array = Arrays.copyOf(elements, elements.length);
            int length = array.length;
            GrowableLongArray newList = new GrowableLongArray(length);
            // Elements are appended at the current size. For a new list this is zero, so the copy
            // goes to the front.
            int insertIndex = newList.size;
            if (insertIndex < 0) {
                BoundsErrors.reportOutOfBounds("");
                throw null;
            }
            if (length != 0) {
                int requiredCapacity = length + insertIndex;
                long[] oldContent = newList.content;
                if (oldContent.length < requiredCapacity) {
                    // Grows to at least the required size, or by half again if that is larger. For
                    // example, 4 slots needing 5 grow to 6.
                    long[] copyOf = Arrays.copyOf(oldContent, Math.max(requiredCapacity, (oldContent.length * 3) / 2));
                    newList.content = copyOf;
                }
                long[] content = newList.content;
                int currentSize = newList.size;
                // Shifts existing items right to make room only when inserting before the end. For
                // a new list insertIndex equals size, so this is skipped.
                if (insertIndex != currentSize) {
                    ArrayCopies.copyInto(content, content, array.length + insertIndex, insertIndex, currentSize);
                }
                ArrayCopies.copyInto(array, content, insertIndex, 0, array.length);
                newList.size += array.length;
            }
            list = newList;
        } else {
            list = new GrowableLongArray(16);
        }
        this.target = list;
    }
	
	/**
	 * Target must be a Context. The URL's scheme, host and optional port plus
	 * "/_capacitor_content_" are replaced by "content:/".
	 */
	public InputStream openContentStream(final Uri url) throws FileNotFoundException {
		int port = url.getPort();
		String assetPath = url.getScheme() + "://" + url.getHost();
		if (port != -1) {
			assetPath = assetPath + ":" + port;
		}
		final String path = url.toString().replace(assetPath + "/_capacitor_content_", "content:/");
		try {
			return ((Context) target).getContentResolver().openInputStream(Uri.parse(path));
		} catch (SecurityException e) {
			AppLogger.error("Unable to open content URL: " + url, e);
			// A SecurityException from the content resolver is logged and turned into a null
			// stream. Callers must handle null.
			return null;
		}
	}
	
	@Override
	public void onPostMessage(final WebView view, final InvocationHandler invocationHandler, final Uri sourceOrigin, final boolean isMainFrame, final InvocationHandler jsReplyProxy) {
		// Wraps each native port in a MessagePortAdapter before the payload is read, so the ports
		// are ready whatever the payload type.
		final WebMessageBoundaryInterface boundaryInterface = (WebMessageBoundaryInterface) BoundaryCasts.castTo(WebMessageBoundaryInterface.class, invocationHandler);
		InvocationHandler[] boundaryPorts = boundaryInterface.getPorts();
		MessagePortAdapter[] ports = new MessagePortAdapter[boundaryPorts.length];
		for (int i = 0; i < boundaryPorts.length; i++) {
			WebMessagePortBoundaryInterface webMessagePortBoundaryInterface = (WebMessagePortBoundaryInterface) BoundaryCasts.castTo(WebMessagePortBoundaryInterface.class, boundaryPorts[i]);
			MessagePortAdapter compatMessagePort = new MessagePortAdapter(25, false);
			compatMessagePort.delegate = webMessagePortBoundaryInterface;
			ports[i] = compatMessagePort;
		}
		CompatMessage message;
		// The payload API is used only when the ARRAY_BUFFER_MESSAGES feature is available;
		// otherwise the message is read as plain data.
		if (FeatureRegistry.ARRAY_BUFFER_MESSAGES.isAvailable()) {
			WebMessagePayloadBoundaryInterface boundaryPayload = (WebMessagePayloadBoundaryInterface) BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface.class, boundaryInterface.getMessagePayload());
			switch (boundaryPayload.getType()) {
				case 0:
					message = new CompatMessage(boundaryPayload.getAsString());
					break;
				case 1:
					message = new CompatMessage(boundaryPayload.getAsArrayBuffer());
					break;
				// An unknown payload type leaves message null, and the whole message is then
				// ignored.
				default:
					message = null;
					break;
			}
		} else {
			message = new CompatMessage(boundaryInterface.getData());
		}
		if (message != null) {
			JsReplyProxyBoundaryInterface boundaryReplyProxy = (JsReplyProxyBoundaryInterface) BoundaryCasts.castTo(JsReplyProxyBoundaryInterface.class, jsReplyProxy);
			// The peer for this reply proxy is fetched or created once, and is later stored on the
			// handler.
			JavaScriptReplyProxyImpl replyProxy = (JavaScriptReplyProxyImpl) boundaryReplyProxy.getOrCreatePeer(new ReplyProxyPeerCreator(0, boundaryReplyProxy));
			MessageHandler handler = (MessageHandler) ((MessageListenerHolder) target).handler;
			// Messages from subframes are logged and dropped. Only the main frame reaches the
			// handler.
			if (isMainFrame) {
				// The main frame must send a string. An ArrayBuffer, type 1, throws here, naming
				// the type it got.
				if (message.type != 0) {
					String types = switch (message.type) {
						case 0 -> "String";
						case 1 -> "ArrayBuffer";
						default -> "Unknown";
					};
					throw new IllegalStateException("Wrong data accessor type detected. String expected, but got " + types);
				}
				// The data is posted before the reply proxy is stored, so the handler still holds
				// the previous proxy while postMessage runs.
				handler.postMessage(message.data);
				handler.javaScriptReplyProxy = replyProxy;
			} else {
				AppLogger.warn("Plugin execution is allowed in Main Frame only");
			}
		}
	}
	
	/**
	 * Target is an ArrayList of PathMatcher. Matchers are tried in order, and the first that
	 * yields a response wins. The result is null if none match or every match fails.
	 */
	public final WebResourceResponse interceptRequest(final Uri url) {
		ArrayList matchers = (ArrayList) target;
		final int matcherCount = matchers.size();
		int i = 0;
		WebResourceResponse response;
		while (true) {
			// The response is reset each pass, so a failure from one matcher cannot leak into the
			// next one.
			response = null;
			if (i >= matcherCount) {
				return response;
			}
			final PathMatcher matcher = (PathMatcher) matchers.get(i);
			i++;
			String prefix = matcher.pathPrefix;
			AssetPathHandler webViewAssetHandler;
			// A matcher applies only to https, or to http when allowHttp is set, with the same
			// authority and a path beginning with its prefix.
			if (url.getScheme().equals("http") && !matcher.allowHttp
					|| !url.getScheme().equals("http") && !url.getScheme().equals("https")
					|| !url.getAuthority().equals(matcher.authority) || !url.getPath().startsWith(prefix)) {
				webViewAssetHandler = null;
			} else {
				webViewAssetHandler = matcher.handler;
			}
			if (webViewAssetHandler == null) {
				continue;
			}
			// replaceFirst treats the prefix as a regular expression. With prefix "/", "/app.js"
			// becomes "app.js".
			String path = url.getPath().replaceFirst(prefix, "");
			EngineWebViewClient client = webViewAssetHandler.client;
			SystemWebViewEngine engine = webViewAssetHandler.engine;
			try {
				PluginRegistry pluginManager = client.parentEngine.pluginManager;
				if (pluginManager != null) {
					// path handlers are queried but never collected, so the list stays empty
					ArrayList pathHandlers = new ArrayList<>();
					for (WebPlugin plugin : pluginManager.entries.values()) {
						if (plugin != null) {
							plugin.getPathHandler();
						}
					}
					Iterator iterator = pathHandlers.iterator();
					if (iterator.hasNext()) {
						if (iterator.next() == null) {
							throw null;
						}
						throw new ClassCastException();
					}
				}
				// A request for the root, such as "/" with prefix "/", becomes the empty path and
				// is served as index.html.
				if (path.isEmpty()) {
					path = "index.html";
				}
				// Assets are read from the www folder of the app assets.
				InputStream stream = engine.webView.getContext().getAssets().open("www/" + path, AssetManager.ACCESS_STREAMING);
				// text/html is used when MimeTypeMap finds no extension.
				String mimeType = "text/html";
				String extension = MimeTypeMap.getFileExtensionFromUrl(path);
				if (extension != null) {
					// .js and .mjs are served as application/javascript and .wasm as
					// application/wasm, ignoring MimeTypeMap for them. Other extensions use the
					// MimeTypeMap lookup.
					mimeType = !path.endsWith(".js") && !path.endsWith(".mjs")
							? path.endsWith(".wasm") ? "application/wasm"
							: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
							: "application/javascript";
				}
				response = new WebResourceResponse(mimeType, null, stream);
			} catch (Exception e) {
				// Any failure, such as a missing asset, is logged, and the loop moves on to the
				// next matcher.
				e.printStackTrace();
				Log.e("SystemWebViewClient", e.getMessage());
			}
			if (response != null) {
				break;
			}
		}
		return response;
	}

    /**
     * pivot packs two floats: the high 32 bits hold x and the low 32 bits hold y. Moving to the
     * pivot, scaling, then moving back keeps the pivot fixed. For example, with pivot (10,20) and
     * scale 2, the point (10,20) stays put.
     */
    public void scale(float scaleX, float scaleY, long pivot) {
        DrawCanvas canvas = ((DrawingContext) target).getCanvas();
        int pivotXBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        int pivotYBits = (int) (pivot & 0xFFFFFFFFL);
        canvas.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    public void translate(float left, float top) {
        ((DrawingContext) target).getCanvas().translate(left, top);
    }

    @Override
    public final boolean performDismiss(View view) {
        // Target is a SwipeDismissBehavior. The view is dismissed at once, without animation, and
        // the call returns false when swiping is not allowed.
        final SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
        if (swipeDismissBehavior.canSwipeDismiss()) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int direction = swipeDismissBehavior.swipeDirection;
            // Direction 0 in right-to-left layout, or 1 in left-to-right layout, moves the view
            // left by its width. Every other case moves it right by its width.
            boolean canSwipeDismissViewToEnd = direction == 0 && isRtl || direction == 1 && !isRtl;
            int width = view.getWidth();
            int offset = canSwipeDismissViewToEnd ? -width : width;
            view.offsetLeftAndRight(offset);
            // The view is hidden by alpha as well as moved off, and then the listener is told.
            view.setAlpha(0.0f);
            if (swipeDismissBehavior.listener != null) {
                swipeDismissBehavior.listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onMenuChanged(MenuModel menu, boolean allMenusAreClosing) {
        ((ActivityDelegate) target).onMenuClosed(menu);
    }
	
	@Override
	public void onMenuDismissed(MenuModel menu) {
        // Mode 24 forwards to the ActionMenuView's builder callback. Every other mode treats
        // target as a Toolbar.
        switch (mode) {
            case 24:
                ActionMenuView menuView = (ActionMenuView) target;
                CompatAdapter menuPresenterCallback = menuView.mMenuBuilderCallback;
                if (menuPresenterCallback != null) {
                    menuPresenterCallback.onMenuDismissed(menu);
                }
				break;
            default:
                Toolbar toolbar = (Toolbar) target;
                OverflowMenuPresenter presenter = toolbar.mMenuView.mPresenter;
                // Menu providers re-prepare their menus unless the overflow presenter still has a
                // show pending.
                if (presenter == null || !presenter.isShowPending()) {
                    Iterator it = toolbar.mMenuHostHelper.mMenuProviders.iterator();
                    while (it.hasNext()) {
                        ((MenuHostEntry) it.next()).host.prepareMenu();
                    }
                }
				break;
		}
	}
	
	@Override
	public void onComplete() {
		((CountDownLatch) target).countDown();
	}
	
    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public FloatAnimation get(final int index) {
        // Every index returns the same FloatSpring, the one the default constructor made with
        // 0.01f.
        return (FloatSpring) target;
    }
	
	@Override
	public Object get() {
		// Target is a ValueHolder whose value is a Context. Each call builds a new DrawingContext,
		// so callers do not share one.
		Context context = (Context) ((ValueHolder) target).value;
		return new DrawingContext(
            context,
            new RingBuffer(16),
            new ObjectPool(16),
            20);
	}
	
	@Override
	public int getFormat() {
		return ((BarcodeData) target).format;
	}
	
    @Override
    public String[] getSupportedFeatures() {
        // Reports both the listener and array-buffer message features, which onPostMessage can
        // handle.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }
	
    /**
     * Target is the SortedNodeSet that mode 3 creates, ordered by node depth.
     */
    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            // Reports an unattached node before the add is tried.
            NodeChecks.reportIllegalState("DepthSortedSet.add called on an unattached node");
        }
        SortedNodeSet nodes = (SortedNodeSet) target;
        nodes.add(node);
    }
	
    @Override
    public void onSuccess(Object result) {
        // Mode 4 only releases the latch. Other modes expect a List result and hand a new
        // ArrayList copy to the completer, so later changes to the caller's list do not reach it.
        switch (mode) {
            case 4:
                CountDownLatch latch = (CountDownLatch) target;
                latch.countDown();
                break;
            default:
                List list = (List) result;
                // Throws NullPointerException for a null result before the completer is touched.
                list.getClass();
                ResultCompleter completer = (ResultCompleter) target;
                completer.set(new ArrayList(list));
                break;
        }
    }

    @Override
    public boolean onActionItemClicked(MenuModel menu, MenuItem menuItem) {
        // Only mode 24 handles clicks. The Toolbar behind the click listener asks each menu
        // provider in order, and the first one that handles the item ends the search with true.
        switch (mode) {
            case 24:
                MenuItemClickListener clickListener = ((ActionMenuView) target).mOnMenuItemClickListener;
                if (clickListener != null) {
                    Toolbar toolbar = (Toolbar) ((CallbackAdapter) clickListener).target;
                    Iterator it = toolbar.mMenuHostHelper.mMenuProviders.iterator();
                    while (it.hasNext()) {
                        if (((MenuHostEntry) it.next()).host.handleItemSelected()) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onInstallResult(int code, Object data) {
        String result;
        switch (code) {
            case 1: result = "RESULT_INSTALL_SUCCESS"; break;
            case 2: result = "RESULT_ALREADY_INSTALLED"; break;
            case 3: result = "RESULT_UNSUPPORTED_ART_VERSION"; break;
            case 4: result = "RESULT_NOT_WRITABLE"; break;
            case 5: result = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            case 6: result = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case 7: result = "RESULT_IO_EXCEPTION"; break;
            case 8: result = "RESULT_PARSE_EXCEPTION"; break;
            case 10: result = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case 11: result = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
            // Codes with no name, including 9, log an empty string but still reach setResultCode.
            default: result = ""; break;
        }

        switch (code) {
            // Only the not-found, I/O and parse codes log as errors, and for them data must be a
            // Throwable.
            case 6: case 7: case 8:
                Log.e("ProfileInstaller", result, (Throwable) data);
                break;
            default:
                Log.d("ProfileInstaller", result);
                break;
        }

        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    @Override
    public void onFailure(Exception exception) {
        // Releases the same latch as onSuccess, so a waiter is freed whether the task succeeds or
        // fails.
        CountDownLatch latch = (CountDownLatch) target;
        latch.countDown();
    }
	
	/**
	 * Updates the StateHolder lock-free, retrying until the compare-and-set succeeds against the
	 * value just read. Pending or Idle always give way to newState. Progress gives way only to a
	 * strictly higher version, so Progress v3 followed by v2 keeps v3. Finished never changes. Any
	 * other state throws.
	 */
	public void updateState(SyncState newState) {
		StateHolder flow = (StateHolder) target;
		Object oldState;
		Object nextState;
		do {
			oldState = flow.getValue();
			SyncState oldStateValue = (SyncState) oldState;
			nextState = oldStateValue;
			if (nextState instanceof PendingState || Intrinsics.areEqual(nextState, IdleState.INSTANCE)) {
				nextState = newState;
			} else if (nextState instanceof ProgressState) {
				if (newState.version > oldStateValue.version) {
					nextState = newState;
				}
			} else if (!(nextState instanceof FinishedState)) {
				throw new UnexpectedStateException();
			}
			// the holder stores null as a sentinel value
			if (oldState == null) {
				oldState = Sentinels.NULL_VALUE;
			}
			if (nextState == null) {
				nextState = Sentinels.NULL_VALUE;
			}
		} while (!flow.compareAndSet(oldState, nextState));
	}
	
    /**
     * Target is a JsonEncoderConfig whose encoders and ignoreNulls setting shape the output.
     */
    public final String serialize(Object value) {
        StringWriter writer = new StringWriter();
        try {
            JsonEncoderConfig serializerOpts = (JsonEncoderConfig) target;
            JsonValueWriter valueWriter = new JsonValueWriter(
                writer,
                serializerOpts.objectEncoders,
                serializerOpts.valueEncoders,
                serializerOpts.fallbackEncoder,
                serializerOpts.ignoreNulls);
            valueWriter.write(value);
            // finish, then flush, so any buffered JSON reaches the StringWriter before toString
            // reads it.
            valueWriter.finish();
            valueWriter.jsonWriter.flush();
        } catch (IOException e) {
        }
        return writer.toString();
    }

    @Override
    public final Rect getBoundingBox() {
        // Target is BarcodeData. A null cornerPoints gives a null box.
        BarcodeData barcode = (BarcodeData) target;
        if (barcode.cornerPoints == null) {
            return null;
        }
        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        // Takes the min and max over all corners. For example, (1,5) and (4,2) give Rect(1,2,4,5).
        for (int i = 0; i < barcode.cornerPoints.length; i++) {
            Point point = barcode.cornerPoints[i];
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
        }
        return new Rect(minX, minY, maxX, maxY);
    }

    @Override
    public final Object setFuture(ResultCompleter future) {
        // Mode 15 binds a ChainedFuture, and other modes bind a CombinedListFuture. Either way a
        // second call fails the state check, because the completer is set only once.
        switch (mode) {
            case 15:
                ChainedFuture chain = (ChainedFuture) target;
                Guards.checkState("The result can only set once!", chain.completer == null);
                chain.completer = future;
                return "FutureChain[" + chain + "]";
            default:
                CombinedListFuture listFuture = (CombinedListFuture) target;
                Guards.checkState("The result can only set once!", listFuture.completer == null);
                listFuture.completer = future;
                return "ListFuture[" + this + "]";
        }
    }
	
    @Override
    public final String getLabel() {
        return ((BarcodeData) target).rawValue;
    }
	
    @Override
    public final int getPriority() {
        // Returns the barcode's valueType field.
        return ((BarcodeData) target).valueType;
    }

    @Override
    public final Point[] getCornerPoints() {
        return ((BarcodeData) target).cornerPoints;
    }

    @Override
    public final void scheduleMenuOpen(MenuModel menu, MenuEntry item) {
        final CascadingPopup popup = ((CascadingPopup) target);
        // A null token removes every pending callback and message, so only the latest hover
        // schedule stays.
        popup.handler.removeCallbacksAndMessages(null);
        List expandedMenus = popup.shownMenus;
        int idx = -1;
        int i = 0, expandedMenuCount = expandedMenus.size();
        for (; i < expandedMenuCount; i++) {
            if (menu == ((PopupInfo) expandedMenus.get(i)).menu) {
                idx = i;
                break;
            }
        }
        // A menu that is not currently shown schedules nothing.
        if (idx == -1) {
            return;
        }
        // The popup after this one, or null when it is the last, is passed so the runnable can act
        // on the deeper level.
        int nextIdx = idx + 1;
        PopupInfo nextMenu = nextIdx < expandedMenus.size()
            ? (PopupInfo) expandedMenus.get(nextIdx) : null;
        HoverRunnable runnable = new HoverRunnable(this, nextMenu, item, menu, 0);
        // The runnable runs 200 ms after now and is posted with menu as its token, so
        // cancelPending can remove it.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        popup.handler.postAtTime(runnable, menu, uptimeMillis);
    }

    @Override
    public PendingTask toFuture(Object value) {
        ListConverter converter = (ListConverter) target;
        // Returns an already completed task wrapping the list. value must be a List.
        return TaskResults.completed((List) value);
    }

    @Override
    public String toString() {
        switch (mode) {
            case 3:
                // Mode 3 prints the node set. Other modes use the default Object text.
                return ((SortedNodeSet) target).toString();
            default:
                return super.toString();
        }
    }
	
	public SyncState getState() {
		return (SyncState) ((StateHolder) target).getValue();
	}

    @Override
    public final void onFailed(Throwable throwable) {
        ResultCompleter targetFuture = (ResultCompleter) target;
        // A timeout is passed on as a failure. Any other error completes the future with an empty
        // list.
        if (throwable instanceof TimeoutException) {
            targetFuture.setException(throwable);
        } else {
            targetFuture.set(Collections.emptyList());
        }
    }
	
	/**
	 * The drawing size packs width in the high 32 bits and height in the low 32 bits. Insets
	 * shrink it and move the origin. For example, 100x50 with left 10, right 5, top 2 and bottom 3
	 * becomes 85x45, and the origin moves to (10,2).
	 */
	public void setBounds(final float left, final float top, final float right, final float bottom) {
		DrawingContext drawing = (DrawingContext) target;
		DrawCanvas canvas = drawing.getCanvas();
		float width = Float.intBitsToFloat((int) (drawing.getSize() >> 32)) - (right + left);
		float height = Float.intBitsToFloat((int) (drawing.getSize() & 0xFFFFFFFFL)) - (bottom + top);
		long widthBits = Float.floatToRawIntBits(width);
		long size = (Float.floatToRawIntBits(height) & 0xFFFFFFFFL) | (widthBits << 32);
		// A negative width or height, from insets larger than the size, is reported. NaN also
		// fails this check.
		if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0f && Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) >= 0.0f)) {
			GraphicsErrors.reportIllegalArgument("Width and height must be greater than or equal to zero");
		}
		drawing.setSize(size);
		// Size is updated first, then the canvas moves so drawing starts at the inset corner.
		canvas.translate(left, top);
	}

    public InputStream unusedPlaceholder() {
        return null;
    }

    /**
     * Same attachment rule as addNode. Returns what the SortedNodeSet reports for the removal.
     */
    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            NodeChecks.reportIllegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((SortedNodeSet) target).remove(node);
    }

    @Override
    public final boolean notifyMenuOpened(MenuModel menu) {
        ActivityDelegate delegate = (ActivityDelegate) target;
        Window.Callback callback = delegate.window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        // Returns true even when the window has no callback.
        return true;
    }

    @Override
    public final void cancelPending(MenuModel menu, MenuItem item) {
        CascadingPopup popup = ((CascadingPopup) target);
        // Removes only the hover callbacks that scheduleMenuOpen posted with this menu as the
        // token.
        popup.handler.removeCallbacksAndMessages(menu);
    }
}
