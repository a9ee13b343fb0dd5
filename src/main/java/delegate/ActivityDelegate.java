/*
 * Forwards menu events to the window's callback.
 */
package delegate;

import android.view.Window;

import menu.MenuModel;

/** Runs an activity's action bar menus in its window. */
public final class ActivityDelegate {
    public final Window window;

    public ActivityDelegate(Window window) {
        this.window = window;
    }

    public void onMenuClosed(MenuModel menu) {
        // With no callback set on the window, a closed menu is reported to nobody.
        Window.Callback cb = window.getCallback();
        if (cb != null) {
            // 108: the support action bar's panel
            cb.onPanelClosed(108, menu);
        }
    }
}
