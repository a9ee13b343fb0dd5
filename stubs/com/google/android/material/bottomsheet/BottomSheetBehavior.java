// Stands in for Material Components' BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import i9.DialogCallback;

import java.util.ArrayList;

import k4.CoordinatorBehavior;

public class BottomSheetBehavior extends CoordinatorBehavior {
    public final ArrayList<DialogCallback> callbacks = new ArrayList<>();
    public boolean hideable;
    // 3 expanded, 4 collapsed, 5 hidden
    public int state = 4;

    // Moves the sheet to newState and tells the callbacks; a sheet that is not hideable stays shown.
    public void setState(int newState) {
        if (newState == state || (newState == 5 && !hideable)) {
            return;
        }
        state = newState;
        for (DialogCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(newState);
        }
    }
}
