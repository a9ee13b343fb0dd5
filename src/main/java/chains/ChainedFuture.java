/*
 * Starts with a null completer until one is assigned to the public field.
 */
package chains;

import concurrent.ResultCompleter;

// A future in a chain of steps, completed through the completer attached to it.
public class ChainedFuture {
    public ResultCompleter completer;
}
