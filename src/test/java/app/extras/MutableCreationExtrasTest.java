/*
 * Checks that the copy constructor of MutableCreationExtras yields an equal object, and that a
 * later put into the copy's map leaves the original unchanged and no longer equal.
 */
package app.extras;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MutableCreationExtrasTest {
    @Test
    public void copyIsEqualUntilChanged() {
        MutableCreationExtras base = new MutableCreationExtras(0);
        base.extras.put("k", 1);
        MutableCreationExtras copy = new MutableCreationExtras(base);
        assertEquals(base, copy);
        copy.extras.put("j", 2);
        assertNotEquals(base, copy);
    }
}
