/*
 * Looks a feature up by public name in the WebView feature registry.
 */
package support;

import app.webview.FeatureRegistry;
import app.webview.WebkitFeature;

public final class FeatureFlags {
    /** Whether the framework or the WebView offers the feature of this public name. */
    public static boolean isSupported(String feature) {
        boolean known = false;
        for (WebkitFeature f : FeatureRegistry.FEATURES) {
            if (f.publicName.equals(feature)) {
                known = true;
                // Several registry entries may share one name; any one being supported or
                // available is enough.
                if (f.isSupported() || f.isAvailable()) {
                    return true;
                }
            }
        }
        // A name that no entry has counts as a caller error, not as false.
        if (!known) {
            throw new IllegalArgumentException("Unknown feature " + feature);
        }
        return false;
    }
}
