// Stands in for Material's SwipeDismissBehavior (which way a view is swiped away, and whether it may be).
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    // 0 start to end, 1 end to start, 2 either way
    public int swipeDirection = 2;
    public boolean swipeEnabled = true;

    public boolean canSwipeDismiss() {
        return swipeEnabled;
    }
}
