/*
 * Immutable: the picker and the call are fixed at construction, so the dialog holding this answers
 * exactly that call.
 */
package app.camera.dialog;

import com.getcapacitor.PluginCall;

// The picker and the call that the photo choice dialog answers.
public final class PickerState {
    public final PhotoPicker photoPicker;
    public final PluginCall call;

    public PickerState(PhotoPicker photoPicker, PluginCall call) {
        this.photoPicker = photoPicker;
        this.call = call;
    }
}
