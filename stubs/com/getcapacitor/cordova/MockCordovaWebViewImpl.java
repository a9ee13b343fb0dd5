// Stands in for Capacitor's Cordova web view bridge (com.getcapacitor.cordova.MockCordovaWebViewImpl).
package com.getcapacitor.cordova;

import android.webkit.WebView;

public class MockCordovaWebViewImpl {
    public final WebView h;

    public MockCordovaWebViewImpl(WebView h) {
        this.h = h;
    }

    // Evaluates queued native-to-JS messages in the web view.
    public static class CapacitorEvalBridgeMode {
        public final WebView a;

        public CapacitorEvalBridgeMode(WebView a) {
            this.a = a;
        }
    }
}
