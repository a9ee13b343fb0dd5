/*
 * Delayed hover action: it closes the menu shown after the hovered one, then opens the hovered
 * item's submenu when that item has one and is enabled.
 */
package menu;

import android.view.MenuItem;

import app.webview.CompatAdapter;

/** Runs after the pointer rested on an item: closes the menu shown after it and opens the item's submenu. */
public final class HoverRunnable implements Runnable {
    public final PopupInfo next;
    public final MenuEntry entry;
    public final MenuModel menu;

    // kind 0 (hover open) is the only kind
    public HoverRunnable(CompatAdapter listener, PopupInfo next, MenuEntry entry, MenuModel menu, int kind) {
        this.next = next;
        this.entry = entry;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Closing next first means only one submenu stays open after the hovered menu; passing
        // false tells that menu that not all menus are closing.
        if (next != null) {
            next.menu.close(false);
        }
        MenuItem item = entry.item;
        // A disabled item, or an item without a submenu, only closes next.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 0);
        }
    }
}
