/*
 * Lazily builds a CoordinatorLayout holding one bottom-gravity FrameLayout sheet with a hideable
 * BottomSheetBehavior. Each setContentView call swaps the new view into that sheet. A
 * DialogCallback of kind 0 on the behavior ties the sheet's hidden state back to this dialog.
 */
package i9;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import k4.CoordinatorLayoutParams;

// A dialog showing its content in a sheet at the bottom of a coordinator layout; hiding the sheet
// cancels the dialog.
public class BottomSheetDialog extends Dialog {
    public BottomSheetBehavior behavior;
    private CoordinatorLayout container;
    private FrameLayout bottomSheet;

    public BottomSheetDialog(Context context) {
        super(context);
        // This is done in the constructor because Android requires window features to be requested
        // before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void ensureContainerAndBehavior() {
        // The null check lets setupDialog and setContentView both call this while the views are
        // built only once.
        if (container == null) {
            container = new CoordinatorLayout(getContext());
            bottomSheet = new FrameLayout(getContext());
            behavior = new BottomSheetBehavior();
            // hideable lets the sheet reach the hidden state, which the callback turns into
            // cancel.
            behavior.hideable = true;
            behavior.callbacks.add(new DialogCallback(0, this));
            CoordinatorLayoutParams params = new CoordinatorLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.behavior = behavior;
            container.addView(bottomSheet, params);
        }
    }

    @Override
    public void setContentView(View view) {
        ensureContainerAndBehavior();
        // Clears the sheet first, so only the newest content view is shown.
        bottomSheet.removeAllViews();
        bottomSheet.addView(view);
        // The window receives the container, not the given view.
        super.setContentView(container);
    }
}
