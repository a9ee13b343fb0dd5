/*
 * Immutable box for one state value, which may be null.
 */
package camera;

public final class StateValue {
    public final Object value;

    public StateValue(Object value) {
        this.value = value;
    }
}
