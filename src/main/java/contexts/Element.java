/*
 * An element is itself a context, known by the key getKey returns.
 */
package contexts;

/** A context that is a single element. */
public interface Element extends Context {
    Key getKey();
}
