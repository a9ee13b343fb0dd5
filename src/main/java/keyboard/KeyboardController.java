/*
 * Holds one final View reference, set at construction.
 */
package keyboard;

import android.view.View;

/** The soft keyboard of the window that holds the view. */
public class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }
}
