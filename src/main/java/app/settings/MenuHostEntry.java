/*
 * Holds a single MenuHost reference that is fixed at construction and never reassigned.
 */
package app.settings;

import menu.MenuHost;

/** One contributor to a host's menu. */
public final class MenuHostEntry {
    public final MenuHost host;

    public MenuHostEntry(MenuHost host) {
        this.host = host;
    }
}
