/*
 * A listener told when a menu item is hovered to schedule an open, or to cancel one that is
 * pending.
 */
package widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface ItemHoverListener {
    void scheduleMenuOpen(MenuModel menu, MenuEntry item);

    void cancelPending(MenuModel menu, MenuItem item);
}
