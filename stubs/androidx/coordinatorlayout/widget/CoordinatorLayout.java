// Stands in for androidx.coordinatorlayout's CoordinatorLayout (lays children out as a FrameLayout).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * AndroidX's CoordinatorLayout extends ViewGroup and drives child Behaviors; this stub only
 * inherits FrameLayout and has a Context constructor.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
