/*
 * Sends motion events to one view, and holds the previous hover event and whether a hover exit
 * arrived.
 */
package platform;

import android.view.MotionEvent;
import android.view.View;

// Keeps the last hover event for a view and re-sends stored events to it.
public final class HoverDispatcher {
    public final View view;
    public MotionEvent previousMotionEvent;
    public boolean hoverExitReceived;

    public HoverDispatcher(View view) {
        this.view = view;
    }

    public void sendMotionEvent(MotionEvent event) {
        // Hover events are generic motion events, so they go through dispatchGenericMotionEvent,
        // not dispatchTouchEvent.
        view.dispatchGenericMotionEvent(event);
    }
}
