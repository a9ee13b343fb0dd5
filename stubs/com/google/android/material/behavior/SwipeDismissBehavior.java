// Stands in for Material's SwipeDismissBehavior (which way a view is swiped away, whether it may be, and who is told).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    // 0 start to end, 1 end to start, 2 either way
    public int swipeDirection = 2;
    public boolean swipeEnabled = true;
    public OnDismissListener listener;

    public boolean canSwipeDismiss() {
        return swipeEnabled;
    }

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
