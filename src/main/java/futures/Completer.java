/*
 * ResultCompleter subclass whose trySetResult calls set and returns set's boolean.
 */
package futures;

import concurrent.ResultCompleter;

// The completer under the name the lifecycle and messaging code use.
public class Completer extends ResultCompleter {
    public boolean trySetResult(Object value) {
        return set(value);
    }
}
