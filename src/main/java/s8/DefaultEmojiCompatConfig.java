/*
 * Finds an emoji font provider by querying content providers that answer the load-emoji-font
 * intent, and builds a font-request config for the first one installed as a system app.
 */
package s8;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import m5.FontRequestEmojiCompatConfig;
import m5.FontRequestMetadataLoader;

public final class DefaultEmojiCompatConfig {
    /** The font config of the system app's emoji font provider, or null when there is none. */
    public static FontRequestEmojiCompatConfig create(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Flags 0 adds no query filtering, and results are scanned in the order the package
        // manager returns them, so the first system match wins.
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            // Providers from non-system apps are skipped, so an installed third-party provider is
            // never chosen.
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new FontRequestEmojiCompatConfig(new FontRequestMetadataLoader(context, provider.authority));
            }
        }
        // Reached when no system provider is found, including when the query returns nothing.
        return null;
    }
}
