/*
 * A WebView client that keeps a reference to the engine it was created for.
 */
package webclient;

import android.webkit.WebViewClient;

import org.apache.cordova.engine.SystemWebViewEngine;

/** The WebView client of an engine. */
public class EngineWebViewClient extends WebViewClient {
    public final SystemWebViewEngine parentEngine;

    public EngineWebViewClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }
}
