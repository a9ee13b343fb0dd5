/*
 * Resolves a length from the available size, which lets dimensions wrap one another.
 */
package shape;

/** A length worked out from the size available to it. */
public interface Dimension {
    int resolve(int available);
}
