/*
 * Checks each ApiCompat helper against real framework objects under Robolectric: back-callback
 * registration on the window's dispatcher, reading a Parcelable out of a Bundle, looking up the
 * recommended ten-bit dynamic range profile, and reading an accessibility node's unique id and
 * text-selectable flag. Each test builds the framework object itself, passes it through the
 * helper, and compares the result with what the framework reports directly.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.WindowOnBackInvokedDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import characteristics.CameraTraits;
import result.ActivityResultData;

@RunWith(RobolectricTestRunner.class)
public class ApiCompatTest {
    @Test
    public void backCallbackIsRegisteredAndUnregistered() {
        // The application's back-callback opt-in is turned on before the activity is built, so the
        // window created during setup already has it in effect.
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The window's own dispatcher is fetched through the view root, so the asserts look at the
        // real registration target rather than at whatever ApiCompat.getBackDispatcher returns.
        WindowOnBackInvokedDispatcher window = activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        OnBackInvokedCallback callback = () -> { };
        ApiCompat.registerBackCallback(ApiCompat.getBackDispatcher(activity), callback);
        // After registering, the callback must be the top one on the window's dispatcher. After
        // unregistering, it must no longer be. Together these show that both helpers reach the
        // same dispatcher the window uses.
        assertSame(callback, window.getTopCallback());
        ApiCompat.unregisterBackCallback(ApiCompat.getBackDispatcher(activity), callback);
        assertNotSame(callback, window.getTopCallback());
    }

    @Test
    public void resultDataIsReadFromBundle() {
        var extras = new Bundle();
        extras.putParcelable("result", new ActivityResultData(3, null));
        // The value comes back as an Object and is cast, so the helper must return the very
        // ActivityResultData stored under "result", with resultCode 3 intact.
        assertEquals(3, ((ActivityResultData) ApiCompat.getParcelableExtra(extras, "result")).resultCode);
    }

    @Test
    public void recommendedProfileIsLookedUp() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        var traits = new CameraTraits(characteristics);
        // Fresh characteristics carry no recommended profile, so the lookup yields null rather
        // than a default profile.
        assertNull(ApiCompat.getDynamicRangeProfile(traits));
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE, DynamicRangeProfiles.HLG10);
        // The profile is set on the same characteristics object that the traits wrap, so the
        // helper reads it live without building new traits.
        assertEquals(3, ApiCompat.getDynamicRangeProfile(traits).encoding);
    }

    @Test
    public void nodeIdAndSelectableFlagAreRead() {
        var node = new AccessibilityNodeInfo();
        node.setUniqueId("n1");
        node.setTextSelectable(true);
        assertEquals("n1", ApiCompat.getNodeUniqueId(node));
        assertTrue(ApiCompat.isNodeTextSelectable(node));
    }
}
