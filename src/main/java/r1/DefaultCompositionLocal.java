/*
 * A composition local that carries a supplier for its default value; the supplier is stored here
 * but not called.
 */
package r1;

import java.util.function.Supplier;

public final class DefaultCompositionLocal extends ProvidableCompositionLocal {
    public final Supplier defaultFactory;

    public DefaultCompositionLocal(Supplier defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
