/*
 * A Key holding a kind number; equals is not overridden, so two instances compare by identity.
 */
package keys;

import contexts.Key;

public final class ElementKey implements Key {
    public final int kind;

    public ElementKey(int kind) {
        this.kind = kind;
    }
}
