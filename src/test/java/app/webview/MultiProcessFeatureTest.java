/*
 * Tests MultiProcessFeature under Robolectric after installing the test WebView glue. It expects
 * the multi-process and multi-profile features to report available, and a feature name the glue
 * does not list to report unavailable.
 */
package app.webview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiProcessFeatureTest {
    @Test
    public void variant0ReportsMultiProcessAndOthersMultiProfile() {
        // The glue is installed before any feature is built. Its feature list holds
        // MULTI_PROCESS_QUERY and MULTI_PROFILE but not PROFILE_URL_PREFETCH.
        SupportLibReflectionUtil.install();
        assertTrue(new MultiProcessFeature(0, "MULTI_PROCESS", "MULTI_PROCESS_QUERY").isAvailable());
        assertTrue(new MultiProcessFeature(1, "MULTI_PROFILE", "MULTI_PROFILE").isAvailable());
        // the WebView does not offer this internal feature
        assertFalse(new MultiProcessFeature(1, "MULTI_PROFILE", "PROFILE_URL_PREFETCH").isAvailable());
    }
}
