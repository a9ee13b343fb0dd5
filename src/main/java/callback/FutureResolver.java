/*
 * Receives a FutureCompleter to finish later and returns an object of the implementer's choosing.
 */
package callback;

public interface FutureResolver {
  Object attachCompleter(FutureCompleter completer);
}
