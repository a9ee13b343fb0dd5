/*
 * Both names are fixed at construction; internalName alone decides availability, checked against
 * CompatInit.webViewFeatures on each call, while each subclass supplies isSupported.
 */
package app.webview;

import webcompat.CompatInit;

/** A WebView feature: the framework may offer it (isSupported), the WebView APK's glue may (isAvailable). */
public abstract class WebkitFeature {
    public final String publicName;
    public final String internalName;

    protected WebkitFeature(String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
    }

    public abstract boolean isSupported();

    public boolean isAvailable() {
        return CompatInit.webViewFeatures.contains(internalName);
    }
}
