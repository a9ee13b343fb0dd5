/*
 * Puts a WebView glue in place for tests by replacing the webViewFactoryProvider static on
 * Robolectric's ShadowWebView with a proxy. That proxy answers getWebViewClassLoader with this
 * class's loader and passes every other call to a deep proxy of WebViewFactoryProvider.
 */
package org.chromium.support_lib_glue;

import android.webkit.WebViewFactoryProvider;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The WebView's glue for tests: it offers these features and runs multi-process. */
public final class SupportLibReflectionUtil {
    public static InvocationHandler createWebViewProviderFactory() {
        // getStatics gets a nested handler that returns true for any call; every other method gets
        // the same four feature names, whatever it was asked.
        return (p, m, a) -> m.getName().equals("getStatics") ? (InvocationHandler) (p2, m2, a2) -> true
                : new String[]{"MULTI_PROCESS_QUERY", "MULTI_PROFILE", "ALGORITHMIC_DARKENING", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /** Robolectric's WebView, loading its classes where this glue is. */
    public static void install() {
        Object webView = ReflectionHelpers.createDeepProxy(WebViewFactoryProvider.class);
        ReflectionHelpers.setStaticField(ShadowWebView.class, "webViewFactoryProvider", Proxy.newProxyInstance(
                WebViewFactoryProvider.class.getClassLoader(), new Class<?>[]{WebViewFactoryProvider.class},
                (p, m, a) -> m.getName().equals("getWebViewClassLoader") ? SupportLibReflectionUtil.class.getClassLoader() : m.invoke(webView, a)));
    }
}
