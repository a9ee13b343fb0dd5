/*
 * Dialog fragment that creates a BottomSheetDialog in onCreateDialog and prepares its sheet
 * through setupDialog before returning it. dismissInternal chooses between the two ways of
 * dismissing.
 */
package i9;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

// A dialog fragment whose dialog is a bottom sheet; subclasses fill the sheet in setupDialog.
public class BottomSheetDialogFragment extends DialogFragment {
    public Dialog mDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new BottomSheetDialog(requireContext());
        // Passes STYLE_NORMAL; the base setupDialog ignores the style.
        setupDialog(mDialog, STYLE_NORMAL);
        return mDialog;
    }

    // Prepares the sheet and its behavior before the content is set.
    public void setupDialog(Dialog dialog, int style) {
        // Any other Dialog type is left untouched.
        if (dialog instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialog).ensureContainerAndBehavior();
        }
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            // Fails fast here instead of passing a null context to the dialog constructor.
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // allowStateLoss selects dismissAllowingStateLoss for use after state is saved;
        // fromOnDismiss is ignored.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
