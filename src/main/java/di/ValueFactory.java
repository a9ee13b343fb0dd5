/*
 * Supplies a value on each call to get.
 */
package di;

/** Makes a value each time it is asked. */
public interface ValueFactory {
    Object get();
}
