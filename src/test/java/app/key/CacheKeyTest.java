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
        a1.g_2 p = new a1.g_2();
        a8.b_2 s = new a8.b_2();
        Map<CacheKey, String> map = new HashMap<>(Map.of(new CacheKey(p, s, "t"), "hit"));
        assertEquals("hit", map.get(new CacheKey(p, s, "t")));
        assertNull(map.get(new CacheKey(p, s, "u")));
    }
}
