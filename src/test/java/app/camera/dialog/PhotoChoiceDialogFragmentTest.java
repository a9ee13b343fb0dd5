/*
 * Checks the photo choice bottom sheet: rows for the title and each option, the expanded state, a
 * single registration of the sheet callback, and rejection of the call on cancel.
 */
package app.camera.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import i9.BottomSheetDialog;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PhotoChoiceDialogFragmentTest {
    PhotoChoiceDialogFragment fragment = new PhotoChoiceDialogFragment();

    /**
     * Runs the pending transactions so that the dialog exists before show returns.
     */
    static PhotoChoiceDialogFragment show(PhotoChoiceDialogFragment fragment, String... options) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment.title = "Pick";
        fragment.photoOptions = new ArrayList<>(List.of(options));
        fragment.show(activity.getFragmentManager(), "photo");
        activity.getFragmentManager().executePendingTransactions();
        return fragment;
    }

    /**
     * Counts the views in the dialog's window whose text matches.
     */
    int count(String text) {
        ArrayList<View> found = new ArrayList<>();
        fragment.mDialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    @Test
    public void setupShowsTitleAndRowsAndExpandsOnce() {
        BottomSheetDialog dialog = (BottomSheetDialog) show(fragment, "Photos", "Camera").mDialog;
        fragment.setupDialog(dialog, 0);
        assertEquals(3, count("Pick") + count("Photos") + count("Camera"));
        assertEquals(3, dialog.behavior.state);
        assertEquals(1, Collections.frequency(dialog.behavior.callbacks, fragment.bottomSheetCallback));
    }

    @Test
    public void noOptionsAddsNothing() {
        show(fragment);
        assertEquals(0, count("Pick"));
    }

    @Test
    public void cancelRejectsTheCall() {
        List<String> out = new ArrayList<>();
        fragment.pluginCallback = new s.PluginCallHolder(new com.getcapacitor.PluginCall(out::add, "c", "pick"));
        fragment.onCancel(null);
        assertTrue(out.get(0).contains("User cancelled photos app"));
    }
}
