// Stands in for Chromium's support_lib_boundary JsReplyProxyBoundaryInterface (the WebView's reply channel to a page).
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

/**
 * Only getOrCreatePeer is declared here, while Chromium's interface also has postMessage, which
 * sends a reply to the page.
 */
public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> peerCreator);
}
