/*
 * Loads the WebView's glue once, during class initialisation, by reflection through the WebView
 * class loader; if that fails, glue stays null, feature queries return an empty array and
 * getStatics throws.
 */
package app.webview;

import android.webkit.WebView;

import boundary.BoundaryCasts;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/** Talks to the support library glue that the installed WebView APK ships. */
public final class WebkitProvider {
    public static final WebkitProvider FACTORY = new WebkitProvider(loadGlue());

    // null where the WebView brings no glue
    public final WebViewProviderFactoryBoundaryInterface glue;

    public WebkitProvider(WebViewProviderFactoryBoundaryInterface glue) {
        this.glue = glue;
    }

    static WebViewProviderFactoryBoundaryInterface loadGlue() {
        try {
            // Passing false for initialize loads the class without running its static
            // initialisers; the static factory method is then invoked with a null receiver.
            Class<?> fetcher = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader());
            InvocationHandler factory = (InvocationHandler) fetcher.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
            return (WebViewProviderFactoryBoundaryInterface) BoundaryCasts.castTo(WebViewProviderFactoryBoundaryInterface.class, factory);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public String[] getWebViewFeatures() {
        // Returns a fresh empty array, so callers can iterate without checking for null.
        return glue == null ? new String[0] : glue.getSupportedFeatures();
    }

    public StaticsBoundaryInterface getStatics() {
        if (glue == null) {
            throw new UnsupportedOperationException("The WebView has no support library glue");
        }
        return (StaticsBoundaryInterface) BoundaryCasts.castTo(StaticsBoundaryInterface.class, glue.getStatics());
    }
}
