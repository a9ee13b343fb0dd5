/*
 * A MenuBuilder built from a Context; the popup, hover and callback types all pass menus as this
 * type.
 */
package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

/** A menu and its items, as the framework builds menus. */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
