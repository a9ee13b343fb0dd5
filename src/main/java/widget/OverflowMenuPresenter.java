/*
 * Records whether a show of the overflow menu is posted but not yet done.
 */
package widget;

/** Shows a menu's overflow items; a show may be posted and not yet done. */
public final class OverflowMenuPresenter {
    public boolean showPending;

    public boolean isShowPending() {
        return showPending;
    }
}
