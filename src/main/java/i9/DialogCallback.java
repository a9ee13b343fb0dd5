/*
 * Turns a bottom sheet's state changes into closing its owner. owner must be a Dialog when kind is
 * 0 and a BottomSheetDialogFragment otherwise, or the cast throws ClassCastException.
 */
package i9;

import android.app.Dialog;

// Told of a bottom sheet's state changes; when the sheet is hidden, kind 0 cancels its dialog and
// any other kind dismisses its dialog fragment.
public final class DialogCallback {
    public final int kind;
    public final Object owner;

    public DialogCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onStateChanged(int newState) {
        // 5 is the hidden state
        if (newState != 5) {
            return;
        }
        // Kind 0 cancels the dialog; the fragment path calls dismiss, which does not allow state
        // loss.
        if (kind == 0) {
            ((Dialog) owner).cancel();
        } else {
            ((BottomSheetDialogFragment) owner).dismissInternal(false, false);
        }
    }
}
