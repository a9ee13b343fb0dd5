/*
 * Holds the MenuModel of one popup level; HoverRunnable calls close(false) on it.
 */
package menu;

/** A menu that a cascading popup shows. */
public final class PopupInfo {
    public final MenuModel menu;

    public PopupInfo(MenuModel menu) {
        this.menu = menu;
    }
}
