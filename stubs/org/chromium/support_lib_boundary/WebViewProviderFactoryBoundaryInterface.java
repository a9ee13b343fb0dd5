// Stands in for Chromium's support_lib_boundary WebViewProviderFactoryBoundaryInterface (the WebView APK's support library glue).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler getStatics();

    String[] getSupportedFeatures();
}
