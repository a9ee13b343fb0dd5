/*
 * Holds a session owner fixed at construction.
 */
package effect;

import holder.SessionOwner;

public final class OwnerRef {
    public final SessionOwner owner;

    public OwnerRef(SessionOwner owner) {
        this.owner = owner;
    }
}
