/*
 * Keeps a host's menu contributors in a CopyOnWriteArrayList, so iteration sees a snapshot and
 * adding or removing a contributor during iteration throws nothing.
 */
package menu;

import app.settings.MenuHostEntry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The menu contributors of a host, in the order they were added. */
public final class MenuHostHelper {
    public final List<MenuHostEntry> mMenuProviders = new CopyOnWriteArrayList<>();
}
