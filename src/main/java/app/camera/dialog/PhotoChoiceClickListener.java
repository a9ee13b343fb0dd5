/*
 * Click handler for one row of the photo choice sheet. Row 0 sets the picker source to 3 and calls
 * openPhotos, and row 1 sets it to 2 and calls openCamera, both with the call saved in the
 * fragment's picker state. After that, the sheet is dismissed.
 */
package app.camera.dialog;

import android.app.Dialog;
import android.view.View;

import com.getcapacitor.PluginCall;

import i9.BottomSheetDialog;

public final class PhotoChoiceClickListener implements View.OnClickListener {
    public final PhotoChoiceDialogFragment dialogFragment;
    public final int choiceIndex;

    public PhotoChoiceClickListener(PhotoChoiceDialogFragment dialogFragment, int choiceIndex) {
        this.dialogFragment = dialogFragment;
        this.choiceIndex = choiceIndex;
    }

    @Override
    public final void onClick(View view) {
        PhotoChoiceDialogFragment dialogFragment = this.dialogFragment;
        PickerState state = dialogFragment.pickerState;
        // With no picker state, or with an index other than 0 or 1, no picker action runs, but the
        // sheet is still dismissed below.
        if (state != null) {
            PhotoPicker photoPicker = state.photoPicker;
            PluginCall call = state.call;
            int choiceIndex = this.choiceIndex;
            if (choiceIndex == 0) {
                // The source is written before the open call, so it is already in place when
                // openPhotos runs.
                photoPicker.settings.source = 3;
                photoPicker.openPhotos(call, false);
            } else if (choiceIndex == 1) {
                photoPicker.settings.source = 2;
                photoPicker.openCamera(call);
            }
        }
        Dialog dialog = dialogFragment.mDialog;
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // Behavior is created on demand.
            if (bottomSheetDialog.behavior == null) {
                bottomSheetDialog.ensureContainerAndBehavior();
            }
        }
        dialogFragment.dismissInternal(false, false);
    }
}
