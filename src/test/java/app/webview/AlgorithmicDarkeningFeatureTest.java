/*
 * Checks that AlgorithmicDarkeningFeature reports itself both supported and available once the
 * WebView support glue has been installed, which is done before the feature is created.
 */
package app.webview;

import static org.junit.Assert.assertTrue;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlgorithmicDarkeningFeatureTest {
    @Test
    public void supportedFromSdk33AndAvailableWhereTheWebViewOffersIt() {
        SupportLibReflectionUtil.install();
        AlgorithmicDarkeningFeature feature = new AlgorithmicDarkeningFeature();
        assertTrue(feature.isSupported());
        assertTrue(feature.isAvailable());
    }
}
