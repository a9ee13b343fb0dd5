// Stands in for Chromium's support_lib_boundary WebMessageBoundaryInterface (a web message as the WebView hands it over).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler[] getPorts();

    InvocationHandler getMessagePayload();
}
