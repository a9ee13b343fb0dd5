/*
 * Captures the boundary proxy and wraps it in a new JavaScriptReplyProxyImpl on every call, so
 * whether one peer gets reused depends on the caller; kind is discarded.
 */
package app.webview;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Creates the peer of a reply channel the first time the WebView asks for it. */
public final class ReplyProxyPeerCreator implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface proxy;

    // kind 0, the reply proxy's peer, is the only kind
    public ReplyProxyPeerCreator(int kind, JsReplyProxyBoundaryInterface proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object call() {
        return new JavaScriptReplyProxyImpl(proxy);
    }
}
