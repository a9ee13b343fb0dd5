/*
 * Checks that the lifecycle-owner composition local falls back to a LifecycleOwnerFactory, by
 * reading the default factory field from the holder's DefaultCompositionLocal.
 */
package app.compose.lifecycle;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import r1.DefaultCompositionLocal;

@RunWith(RobolectricTestRunner.class)
public class LifecycleOwnerLocalHolderTest {
    @Test
    public void usesOwnLocalWithoutPlatformOne() {
        Object factory = ((DefaultCompositionLocal) LifecycleOwnerLocalHolder.localLifecycleOwner).defaultFactory;
        org.junit.Assert.assertTrue(factory instanceof a2.LifecycleOwnerFactory);
    }
}
