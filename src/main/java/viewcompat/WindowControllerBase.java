/*
 * Holds the window and keyboard controller that the API-specific subclasses build on, both fixed
 * at construction.
 */
package viewcompat;

import android.view.Window;
import keyboard.KeyboardController;

/** The window and keyboard that a window insets controller works on, below API 30. */
public class WindowControllerBase {
    public final Window window;
    public final KeyboardController keyboard;

    public WindowControllerBase(Window window, KeyboardController keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }
}
