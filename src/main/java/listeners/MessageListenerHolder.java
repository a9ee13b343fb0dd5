/*
 * Keeps one untyped handler reference, fixed at construction.
 */
package listeners;

/** Holds the handler that web messages are handed to. */
public final class MessageListenerHolder {
    public final Object handler;

    public MessageListenerHolder(Object handler) {
        this.handler = handler;
    }
}
