/*
 * Offers a static factory for StateHolder with an initial value.
 */
package state;

public final class StateHolders {
    public static StateHolder create(Object initial) {
        return new StateHolder(initial);
    }
}
