/*
 * Holds a WebView message port's boundary delegate and whether the port is closed.
 */
package ports;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

/** The app's side of a message port the WebView handed over with a message. */
public final class MessagePortAdapter {
    public boolean closed;
    public WebMessagePortBoundaryInterface delegate;

    // kind 25 (a port from the WebView) is the only kind
    public MessagePortAdapter(int kind, boolean closed) {
        // closed comes from the caller, so an adapter can start out closed.
        this.closed = closed;
    }
}
