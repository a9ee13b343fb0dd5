/*
 * A thin wrapper that gives a node its property map, stored exactly as passed.
 */
package semantics;

import collection.KeyMap;

/** The properties of a semantics node, keyed by PropertyKey. */
public final class SemanticsConfig {
    public final KeyMap entries;

    public SemanticsConfig(KeyMap entries) {
        this.entries = entries;
    }
}
