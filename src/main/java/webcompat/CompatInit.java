/*
 * Copies the WebView factory's feature names into a set once, when the class is first loaded;
 * duplicates collapse.
 */
package webcompat;

import app.webview.WebkitProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** What the WebView APK's glue offers, read once. */
public final class CompatInit {
    public static final Set<String> webViewFeatures = new HashSet<>(Arrays.asList(WebkitProvider.FACTORY.getWebViewFeatures()));
}
