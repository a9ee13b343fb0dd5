// Stands in for Capacitor's status bar plugin (com.capacitorjs.plugins status-bar).
package com.capacitorjs.plugins.statusbar;

import android.view.View;
import android.view.Window;

import com.getcapacitor.PluginCall;
import com.getcapacitor.JSObject;

public class StatusBarPlugin {
    private final Window window;

    public StatusBarPlugin(Window window) {
        this.window = window;
    }

    /** Lets the web view draw under the status bar, or not, then resolves the call. */
    public static void f(StatusBarPlugin plugin, Boolean overlay, PluginCall call) {
        View decor = plugin.window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int current = decor.getSystemUiVisibility();
        // Capacitor's plugin also makes the status bar transparent while overlaying and restores
        // its colour afterwards; this stub only flips the layout flags.
        decor.setSystemUiVisibility(overlay ? current | flags : current & ~flags);
        call.resolve(new JSObject());
    }
}
