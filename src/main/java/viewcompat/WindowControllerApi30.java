/*
 * Adds the window's insets controller to the base window and keyboard pair, read once at
 * construction.
 */
package viewcompat;

import android.view.Window;
import android.view.WindowInsetsController;
import keyboard.KeyboardController;

/** From API 30 the window has its own insets controller. */
public class WindowControllerApi30 extends WindowControllerBase {
    public final WindowInsetsController insetsController;

    public WindowControllerApi30(Window window, KeyboardController keyboard) {
        super(window, keyboard);
        // Window.getInsetsController exists from API 30, so this constructor needs API 30.
        this.insetsController = window.getInsetsController();
    }
}
