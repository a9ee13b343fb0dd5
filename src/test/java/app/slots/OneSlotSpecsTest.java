/*
 * Checks that the shared OneSlotSpecs.oneSlots instance reports exactly one slot.
 */
package app.slots;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OneSlotSpecsTest {
    @Test
    public void sharesOneSlotSpecs() {
        org.junit.Assert.assertEquals(1, OneSlotSpecs.oneSlots.slotCount);
    }
}
