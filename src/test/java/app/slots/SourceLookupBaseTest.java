/*
 * Tests SourceLookupBase through a minimal subclass whose create counts its calls. The tests cover
 * depth-first search of nested SourceInfo trees, caching in getOrCompute, and the order of steps
 * when a held resource is released.
 */
package app.slots;

import static org.junit.Assert.*;

import hosting.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import slottable.*;

@RunWith(RobolectricTestRunner.class)
public class SourceLookupBaseTest {
    static class Lookup extends SourceLookupBase {
        int made;
        Lookup(int kind) { super(kind); }
        Lookup(ResourceHolder h) { super(h); }
        public void accept(visiting.Visitor v) { }
        /**
         * The counter lets the test tell a cached result from a recomputed one.
         */
        public Object create(Object key) { made++; return key + "!"; }
        public String describe() { return ""; }
    }

    @Test
    public void searchesTreeDepthFirst() {
        // The entry b sits inside a nested SourceInfo, so finding it needs the search to descend
        // into the child.
        SourceInfo tree = new SourceInfo(new ArrayList<>(List.of(new SourceEntry("a"), new SourceInfo(new ArrayList<>(List.of(new SourceEntry("b")))))));
        assertTrue(new Lookup(0).containsSourceInfo(tree, new SourceEntry("b")));
        assertFalse(new Lookup(0).containsSourceInfo(tree, new SourceEntry("c")));
    }

    @Test
    public void computesKeyOnce() {
        Lookup l = new Lookup(1);
        assertSame(l.getOrCompute("k"), l.getOrCompute("k"));
        assertEquals(1, l.made);
    }

    @Test
    public void releaseDetachesThenCloses() {
        List<Boolean> attached = new ArrayList<>();
        // close records whether the resource was still listed as attached at that moment; the
        // expected false shows that release detaches it first.
        Releasable r = new Releasable() { public void close() { attached.add(ResourceHolder.ATTACHED.contains(this)); } };
        new Lookup(new ResourceHolder(r)).release();
        assertEquals(List.of(false), attached);
    }
}
