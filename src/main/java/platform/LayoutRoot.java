/*
 * Tracks the content description last reported to accessibility for a laid-out view.
 */
package platform;

import android.view.accessibility.AccessibilityEvent;

import java.util.Objects;

import layout.LayoutPass;

// The root of a laid-out view; it tells accessibility when the view's description changes.
public final class LayoutRoot {
    public final LayoutPass view;
    public boolean semanticsCheckPending;
    public CharSequence reportedDescription;

    public LayoutRoot(LayoutPass view) {
        this.view = view;
    }

    public void checkForSemanticsChanges() {
        CharSequence description = view.view.getContentDescription();
        // Objects.equals allows null; reportedDescription starts as null, so a view with no
        // description sends nothing.
        if (!Objects.equals(description, reportedDescription)) {
            // Stored before sending, so a repeat call with the same description sends no second
            // event.
            reportedDescription = description;
            view.view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }
}
