/*
 * Measures a view to an exact width and height and places it at 0,0; perform runs the pass only
 * when the view has requested layout.
 */
package layout;

import android.view.View;

// Measures a view exactly to width x height and lays it out at the origin.
public final class LayoutPass {
    public final View view;
    public final int width;
    public final int height;

    public LayoutPass(View view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    // Without force, a view that has not requested layout is left as it is.
    public void measureAndLayout(boolean force) {
        if (!force && !view.isLayoutRequested()) {
            return;
        }
        // EXACTLY specs pass width and height as fixed sizes; 300 and 200 ask for a 300x200 view.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Lays out with the measured size, which differs from width and height only if the view
        // ignores the specs.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static void perform(LayoutPass pass) {
        pass.measureAndLayout(false);
    }
}
