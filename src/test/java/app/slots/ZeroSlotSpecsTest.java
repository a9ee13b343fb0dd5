/*
 * Checks that the shared ZeroSlotSpecs.zeroSlots instance reports a slot count of zero.
 */
package app.slots;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ZeroSlotSpecsTest {
    @Test
    public void sharesZeroSlotSpecs() {
        org.junit.Assert.assertEquals(0, ZeroSlotSpecs.zeroSlots.slotCount);
    }
}
