/*
 * Supplies the default for a lifecycle owner local: every get() throws, so reading the local
 * before a composition provides an owner fails at once and never yields null.
 */
package a2;

import androidx.lifecycle.LifecycleOwner;

import java.util.function.Supplier;

/** The default of the lifecycle owner local: no owner exists until a composition provides one. */
public final class LifecycleOwnerFactory implements Supplier<LifecycleOwner> {
    public final int kind;

    public LifecycleOwnerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public LifecycleOwner get() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }
}
