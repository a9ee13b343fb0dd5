/*
 * Keeps the root node given at construction and returns it unchanged.
 */
package semantics;

/** Owns the root of a semantics tree. */
public final class SemanticsOwner {
    private final Node root;

    public SemanticsOwner(Node root) {
        this.root = root;
    }

    public Node getRoot() {
        return root;
    }
}
