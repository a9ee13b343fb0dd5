/*
 * Wraps one boundary proxy; ReplyProxyPeerCreator makes each instance, so each peer holds exactly
 * the proxy it was created for.
 */
package app.webview;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** The app's side of a page's reply channel; the WebView keeps it as the channel's peer. */
public final class JavaScriptReplyProxyImpl {
    public final JsReplyProxyBoundaryInterface delegate;

    public JavaScriptReplyProxyImpl(JsReplyProxyBoundaryInterface delegate) {
        this.delegate = delegate;
    }
}
