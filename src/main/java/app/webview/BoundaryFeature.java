/*
 * Passes only the two names to WebkitFeature and drops kind, so support comes from isAvailable
 * alone, which checks the WebView's reported features.
 */
package app.webview;

/** A feature only the WebView APK's support library glue offers. */
public class BoundaryFeature extends WebkitFeature {
    // kind 2 (no framework API) is the only kind
    public BoundaryFeature(int kind, String publicName, String internalName) {
        super(publicName, internalName);
    }

    @Override
    public boolean isSupported() {
        // the framework has no API for these features
        return false;
    }
}
