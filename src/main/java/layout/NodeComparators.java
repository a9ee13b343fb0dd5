/*
 * Supplies BY_DEPTH, which orders tree nodes shallowest first and breaks ties by
 * System.identityHashCode, so ties keep one order within a run only.
 */
package layout;

import java.util.Comparator;

public final class NodeComparators {
    // shallower nodes first; nodes of one depth in a fixed but arbitrary order
    public static final Comparator<TreeNode> BY_DEPTH = (a, b) -> {
        int byDepth = Integer.compare(a.depth, b.depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    };
}
