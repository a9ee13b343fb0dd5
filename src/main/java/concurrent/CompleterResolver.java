/*
 * Receives a completer to settle and returns an object of its choosing.
 */
package concurrent;

public interface CompleterResolver {
    Object setFuture(ResultCompleter completer);
}
