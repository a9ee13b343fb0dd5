/*
 * Holds the host activity and web view the plugins share, plus two maps that track calls saved for
 * later completion.
 */
package com.getcapacitor;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import app.compat.HostActivity;

// The bridge between the host activity's web view and the plugins.
public final class Bridge {
    public final HostActivity context;
    public final WebView webView;
    // saved calls by callback id
    public final Map<String, PluginCall> savedCalls = new HashMap<>();
    // per plugin id, the ids of calls waiting for a permission or activity result, oldest first
    public final Map<String, LinkedList<String>> savedPermissionCallIds = new HashMap<>();

    /**
     * Both maps start empty and are plain HashMaps, so use from several threads needs outside
     * locking.
     */
    public Bridge(HostActivity activity, WebView webView) {
        this.context = activity;
        this.webView = webView;
    }
}
