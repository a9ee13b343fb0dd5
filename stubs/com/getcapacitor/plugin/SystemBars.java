// Stands in for the SystemBars plugin bundled with Capacitor's Android library.
package com.getcapacitor.plugin;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowInsetsController;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

public class SystemBars extends Plugin {
    // Style "LIGHT" gives dark icons on light bars, "DARK" light icons, anything else follows the
    // night mode; a colour, when given, fills both bars. The call is then resolved.
    public static void d(SystemBars plugin, String style, String color, PluginCall call) {
        Window window = plugin.bridge.context.getWindow();
        boolean night = (plugin.bridge.context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        boolean lightBars = "LIGHT".equals(style) || (!"DARK".equals(style) && !night);
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance(lightBars ? mask : 0, mask);
        if (color != null) {
            window.setStatusBarColor(Color.parseColor(color));
            window.setNavigationBarColor(Color.parseColor(color));
        }
        call.resolve(new JSObject());
    }
}
