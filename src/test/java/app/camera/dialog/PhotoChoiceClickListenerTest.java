/*
 * Checks that each row of the photo choice dialog starts the matching picker activity, or none,
 * and always dismisses the fragment.
 */
package app.camera.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoChoiceClickListenerTest {
    CameraSettings settings = new CameraSettings("h");

    /**
     * Shows the fragment with one option, attaches picker state, clicks the row, and runs the
     * pending transactions so that the dismissal is visible. It returns the started action
     * followed by the settings' source, or null if nothing was started.
     */
    String click(int row) {
        PhotoChoiceDialogFragment fragment = PhotoChoiceDialogFragmentTest.show(new PhotoChoiceDialogFragment(), "P");
        Activity activity = fragment.getActivity();
        fragment.pickerState = new PickerState(new PhotoPicker(activity, settings, new CaptureController(activity, settings)),
                new com.getcapacitor.PluginCall(json -> { }, "c", "getPhoto"));
        new PhotoChoiceClickListener(fragment, row).onClick(null);
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(fragment.isAdded());
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getAction() + settings.source;
    }

    @Test
    public void rowsOpenPhotosOrCameraAndAllDismiss() {
        // Row 0 opens the content picker with source 3, row 1 opens image capture with source 2,
        // and row 5 starts nothing.
        assertEquals(Intent.ACTION_GET_CONTENT + 3, click(0));
        assertEquals("android.media.action.IMAGE_CAPTURE2", click(1));
        assertNull(click(5));
    }
}
