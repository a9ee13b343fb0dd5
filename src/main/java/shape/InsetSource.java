/*
 * Supplies one integer inset length on demand.
 */
package shape;

/** Gives the length of an inset. */
public interface InsetSource {
    int insetLength();
}
