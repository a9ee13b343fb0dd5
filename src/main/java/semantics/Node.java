/*
 * A tree node that copies its varargs children into a mutable list, so children can be added later
 * without touching the caller's array.
 */
package semantics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A node of the semantics tree: an id, its properties and its children. */
public final class Node {
    public final int id;
    public final SemanticsConfig config;
    public final List<Node> children;

    public Node(int id, SemanticsConfig config, Node... children) {
        this.id = id;
        this.config = config;
        this.children = new ArrayList<>(Arrays.asList(children));
    }
}
