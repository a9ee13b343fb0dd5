/*
 * Callbacks for a menu change, with whether all menus are closing, and for a menu opening.
 */
package menu;

public interface PresenterCallback {
    void onMenuChanged(MenuModel menu, boolean allMenusAreClosing);

    boolean notifyMenuOpened(MenuModel menu);
}
