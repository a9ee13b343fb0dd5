/*
 * Records a node's config reference and which of its children are present in the current node map.
 */
package platform;

import java.util.HashSet;
import java.util.Set;

import collection.IntKeyMap;
import semantics.Node;
import semantics.SemanticsConfig;

/** A copy of a node's properties and of the ids of its children that were current. */
public final class NodeSnapshot {
    public final SemanticsConfig config;
    public final Set<Integer> children = new HashSet<>();

    public NodeSnapshot(Node node, IntKeyMap currentNodes) {
        config = node.config;
        for (Node child : node.children) {
            // Children missing from currentNodes are left out; for example, children 1, 2 and 3
            // with only 1 and 3 current give {1, 3}, and the set keeps no order.
            if (currentNodes.containsKey(child.id)) {
                children.add(child.id);
            }
        }
    }
}
