/*
 * Tree node with a fixed depth and an attached flag that callers set; BY_DEPTH sorts nodes by this
 * depth.
 */
package layout;

/** A node of a layout tree at some depth; attached while it is part of a live tree. */
public class TreeNode {
    public final int depth;
    public boolean attached;

    public TreeNode(int depth) {
        this.depth = depth;
    }

    public boolean isAttached() {
        return attached;
    }
}
