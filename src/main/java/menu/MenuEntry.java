/*
 * Wraps one MenuItem; HoverRunnable reads it to decide whether to open a submenu.
 */
package menu;

import android.view.MenuItem;

/** An item of a shown menu. */
public final class MenuEntry {
    public final MenuItem item;

    public MenuEntry(MenuItem item) {
        this.item = item;
    }
}
