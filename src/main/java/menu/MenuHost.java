/*
 * Two hooks a menu contributor implements: one prepares the menu, the other handles a selection.
 */
package menu;

/** Contributes to a host's menu: prepares it and handles its items. */
public interface MenuHost {
    void prepareMenu();

    boolean handleItemSelected();
}
