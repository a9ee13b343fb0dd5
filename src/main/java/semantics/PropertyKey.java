/*
 * A named key with no equals or hashCode override; the name appears only in toString.
 */
package semantics;

/** Names one semantics property; keys compare by identity. */
public final class PropertyKey {
    private final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
