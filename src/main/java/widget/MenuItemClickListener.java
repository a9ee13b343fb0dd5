package widget;

/** Handles clicks on a menu view's items. */
public interface MenuItemClickListener {
}
