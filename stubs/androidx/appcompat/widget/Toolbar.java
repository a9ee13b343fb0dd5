// Stands in for AndroidX AppCompat's Toolbar (its menu view and the contributors to its menu).
package androidx.appcompat.widget;

import menu.MenuHostHelper;

/**
 * AppCompat's Toolbar is a ViewGroup; this stub is no view and has no Context constructor.
 */
public class Toolbar {
    public ActionMenuView mMenuView;
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
}
