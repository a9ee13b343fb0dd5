/*
 * A TreeSet of nodes whose ordering and uniqueness both come from the given comparator.
 */
package layout;

import java.util.Comparator;
import java.util.TreeSet;

public final class SortedNodeSet extends TreeSet<TreeNode> {
    public SortedNodeSet(Comparator<TreeNode> order) {
        super(order);
    }
}
