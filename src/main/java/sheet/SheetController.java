/*
 * Positions a sheet view vertically through translationY, with the offset taken from its state and
 * current height.
 */
package sheet;

import android.view.View;

// Places a sheet view by its state: 3 expanded, 4 collapsed to peekHeight, 5 hidden below its height.
public final class SheetController {
    public final View sheet;
    public final int peekHeight;
    public int state;

    public SheetController(View sheet, int peekHeight, int state) {
        this.sheet = sheet;
        this.peekHeight = peekHeight;
        this.state = state;
    }

    // Moves the sheet to its state's offset.
    public void settle(boolean animate) {
        int height = sheet.getHeight();
        // For a 1000 px sheet with peekHeight 200, state 5 gives 1000, state 4 gives 800, and any
        // other state gives 0.
        float offset = state == 5 ? height : state == 4 ? height - peekHeight : 0;
        if (animate) {
            sheet.animate().translationY(offset);
        } else {
            sheet.setTranslationY(offset);
        }
    }

    // Back to expanded, at offset 0.
    public void reset() {
        state = 3;
        // Applied at once, without animation.
        sheet.setTranslationY(0);
    }
}
