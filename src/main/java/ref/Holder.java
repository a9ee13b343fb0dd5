/*
 * A box with one public, unsynchronised field that anyone holding the reference may reassign.
 */
package ref;

/** A mutable reference to one value. */
public final class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
