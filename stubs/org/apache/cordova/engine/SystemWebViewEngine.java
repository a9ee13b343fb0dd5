// Stands in for Cordova's SystemWebViewEngine (the engine that owns the app's WebView and its plugin manager).
package org.apache.cordova.engine;

import android.webkit.WebView;

import plugins.PluginRegistry;

public class SystemWebViewEngine {
    public final WebView webView;
    public final PluginRegistry pluginManager;

    public SystemWebViewEngine(WebView webView, PluginRegistry pluginManager) {
        this.webView = webView;
        this.pluginManager = pluginManager;
    }
}
