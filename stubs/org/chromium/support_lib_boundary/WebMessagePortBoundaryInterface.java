// Stands in for Chromium's support_lib_boundary WebMessagePortBoundaryInterface (a message port the WebView hands over).
package org.chromium.support_lib_boundary;

/**
 * Empty in this stub; Chromium's interface declares postMessage, close and setWebMessageCallback.
 */
public interface WebMessagePortBoundaryInterface {
}
