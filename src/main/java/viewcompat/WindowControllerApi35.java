/*
 * Extends the API 30 controller without adding state or behaviour of its own.
 */
package viewcompat;

import android.view.Window;
import keyboard.KeyboardController;

/** The controller for API 35 and up. */
public class WindowControllerApi35 extends WindowControllerApi30 {
    public WindowControllerApi35(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }
}
