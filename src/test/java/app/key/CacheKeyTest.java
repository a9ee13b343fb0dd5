/*
 * Checks that CacheKey instances built from the same two parts and tag are equal and hash alike,
 * so a fresh key finds the stored map entry while a different tag misses.
 */
package app.key;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CacheKeyTest {
    @Test
    public void samePartsFindSameEntry() {
        a1.PrimaryPart p = new a1.PrimaryPart();
        a8.SecondaryPart s = new a8.SecondaryPart();
        Map<CacheKey, String> map = new HashMap<>(Map.of(new CacheKey(p, s, "t"), "hit"));
        assertEquals("hit", map.get(new CacheKey(p, s, "t")));
        assertNull(map.get(new CacheKey(p, s, "u")));
    }
}
