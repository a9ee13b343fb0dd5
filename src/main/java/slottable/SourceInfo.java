/*
 * Holds one source-tree node's child list; the list is stored as given, not copied.
 */
package slottable;

import java.util.ArrayList;

/** A node of the source tree; children are SourceEntry leaves and nested SourceInfo nodes. */
public final class SourceInfo {
    public final ArrayList children;

    public SourceInfo(ArrayList children) {
        this.children = children;
    }
}
