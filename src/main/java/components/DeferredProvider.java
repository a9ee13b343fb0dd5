/*
 * Forwards get to a delegate that can be set later; until then, get throws through EMPTY.
 */
package components;

import providers.ProviderHandler;
import providers.ValueProvider;

// A provider whose delegate arrives later; the handler is told when it does.
public final class DeferredProvider implements ValueProvider {
    public static final ValueProvider EMPTY = () -> {
        throw new IllegalStateException("No provider has been given yet.");
    };

    public ProviderHandler handler;
    /**
     * Volatile, so a delegate set on one thread is seen by get on another.
     */
    public volatile ValueProvider delegate = EMPTY;

    public DeferredProvider(ProviderHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
