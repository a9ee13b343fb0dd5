/*
 * FrameLayout params that also carry a mutable CoordinatorBehavior, which is assigned after
 * construction, as BottomSheetDialog does.
 */
package k4;

import android.widget.FrameLayout;

// Layout params of a coordinator layout's child, carrying the child's behavior.
public class CoordinatorLayoutParams extends FrameLayout.LayoutParams {
    public CoordinatorBehavior behavior;

    public CoordinatorLayoutParams(int width, int height, int gravity) {
        super(width, height, gravity);
    }
}
