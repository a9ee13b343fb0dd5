// Stands in for AndroidX AppCompat's ActionMenuView (a toolbar's menu view: its callbacks and overflow presenter).
package androidx.appcompat.widget;

import app.webview.CompatAdapter;

import widget.MenuItemClickListener;
import widget.OverflowMenuPresenter;

/**
 * AppCompat's ActionMenuView is a LinearLayoutCompat; this stub extends no view class and only
 * holds three public fields.
 */
public class ActionMenuView {
    public CompatAdapter mMenuBuilderCallback;
    public MenuItemClickListener mOnMenuItemClickListener;
    public OverflowMenuPresenter mPresenter;
}
