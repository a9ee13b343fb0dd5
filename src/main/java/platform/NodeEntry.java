/*
 * Wraps a semantics Node for the set of nodes currently laid out.
 */
package platform;

import semantics.Node;

/** A semantics node as currently laid out. */
public final class NodeEntry {
    public final Node node;

    public NodeEntry(Node node) {
        this.node = node;
    }
}
