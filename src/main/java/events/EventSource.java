/*
 * Keeps registered handlers in registration order.
 */
package events;

import handlers.CallbackHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the handlers registered for its events. */
public final class EventSource {
    /**
     * Copy-on-write, so readers iterate a snapshot while handlers are added; the same handler can
     * be registered twice.
     */
    public final List<CallbackHandler> handlers = new CopyOnWriteArrayList<>();

    public void register(CallbackHandler handler) {
        handlers.add(handler);
    }
}
