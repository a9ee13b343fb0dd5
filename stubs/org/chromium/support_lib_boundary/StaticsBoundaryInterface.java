// Stands in for Chromium's support_lib_boundary StaticsBoundaryInterface (the WebView's process-wide settings).
package org.chromium.support_lib_boundary;

/**
 * Chromium's interface declares more than this, such as the safe browsing calls.
 */
public interface StaticsBoundaryInterface {
    boolean isMultiProcessEnabled();
}
