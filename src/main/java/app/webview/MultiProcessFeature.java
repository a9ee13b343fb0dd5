/*
 * Reports availability for two boundary features chosen by variant. Variant 0 answers whether
 * WebView runs multi-process. That needs base availability and the MULTI_PROCESS flag, and it
 * throws when the query feature is missing. Any other variant needs only the MULTI_PROFILE flag
 * and base availability.
 */
package app.webview;

import support.FeatureFlags;

public final class MultiProcessFeature extends BoundaryFeature {
    public final int variant;

    public MultiProcessFeature(int variant, String publicName, String internalName) {
        super(2, publicName, internalName);
        this.variant = variant;
    }

    @Override
    public final boolean isAvailable() {
        boolean enabled = false;
        switch (variant) {
            case 0:
                if (super.isAvailable() && FeatureFlags.isSupported("MULTI_PROCESS")) {
                    // With the flag on but no way to query the setting, the call throws rather
                    // than guessing.
                    if (!FeatureRegistry.MULTI_PROCESS_QUERY.isAvailable()) {
                        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                    }
                    if (WebkitProvider.FACTORY.getStatics().isMultiProcessEnabled()) {
                        enabled = true;
                    }
                }
                return enabled;
            default:
                // The flag is checked first, so the base check runs only when it passes.
                if (!FeatureFlags.isSupported("MULTI_PROFILE")) {
                    return false;
                }
                if (!super.isAvailable()) {
                    return false;
                }
                return true;
        }
    }
}
