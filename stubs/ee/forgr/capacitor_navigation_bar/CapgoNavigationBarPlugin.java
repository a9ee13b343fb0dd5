// Stands in for the Capgo navigation-bar Capacitor plugin.
package ee.forgr.capacitor_navigation_bar;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowInsetsController;

import com.getcapacitor.Plugin;

public class CapgoNavigationBarPlugin extends Plugin {
    // Colours the navigation bar and, when given, its divider; buttonStyle "dark" gives dark
    // buttons, anything else light ones.
    public static void e(CapgoNavigationBarPlugin plugin, String color, String buttonStyle, String dividerColor) {
        Window window = plugin.bridge.context.getWindow();
        window.setNavigationBarColor(Color.parseColor(color));
        if (dividerColor != null) {
            window.setNavigationBarDividerColor(Color.parseColor(dividerColor));
        }
        int mask = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance("dark".equals(buttonStyle) ? mask : 0, mask);
    }
}
