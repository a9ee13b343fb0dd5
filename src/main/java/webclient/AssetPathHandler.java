/*
 * Pairs a WebView client with the engine it belongs to, and holds both for serving the app's web
 * assets.
 */
package webclient;

import org.apache.cordova.engine.SystemWebViewEngine;

/** Serves the app's web assets for a client and its engine. */
public final class AssetPathHandler {
    public final EngineWebViewClient client;
    public final SystemWebViewEngine engine;

    public AssetPathHandler(EngineWebViewClient client, SystemWebViewEngine engine) {
        this.client = client;
        this.engine = engine;
    }
}
