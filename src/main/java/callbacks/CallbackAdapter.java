/*
 * Keeps the object that menu item clicks are meant for; it defines no methods of its own.
 */
package callbacks;

import widget.MenuItemClickListener;

/** Hands a menu view's item clicks to its target. */
public final class CallbackAdapter implements MenuItemClickListener {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }
}
