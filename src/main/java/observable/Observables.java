/*
 * Factory that wraps an initial value in a new StateHolder on every call.
 */
package observable;

import state.StateHolder;

public final class Observables {
    public static StateHolder createState(Object initial) {
        return new StateHolder(initial);
    }
}
