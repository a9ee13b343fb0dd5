/*
 * Callbacks a menu sends when it is dismissed and when one of its items is clicked.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuDismissed(MenuModel menu);

    boolean onActionItemClicked(MenuModel menu, MenuItem item);
}
