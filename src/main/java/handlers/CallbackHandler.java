/*
 * Stores a kind and an owner as final fields; this class calls nothing itself.
 */
package handlers;

/** Calls back its owner for the events of one kind. */
public final class CallbackHandler {
    public final int kind;
    public final Object owner;

    public CallbackHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
