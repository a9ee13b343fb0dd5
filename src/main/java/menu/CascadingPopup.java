/*
 * Holds the handler for a cascading popup's work and the list of menus it shows; HoverRunnable
 * closes one of these menus before opening a submenu.
 */
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** A popup that shows a menu and its open submenus side by side, outermost first. */
public final class CascadingPopup {
    public final Handler handler;
    public final List<PopupInfo> shownMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
