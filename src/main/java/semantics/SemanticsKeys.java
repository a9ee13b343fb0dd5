/*
 * Shared key constants, one instance each, so lookups by identity match.
 */
package semantics;

public final class SemanticsKeys {
    /** A List of StyledText, the node's text items. */
    public static final PropertyKey TEXT = new PropertyKey("Text");

    private SemanticsKeys() {
    }
}
