/*
 * Builds exceptions for callers to throw rather than throwing them.
 */
package errors;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Errors {
    public static NoSuchElementException missingKey(String message) {
        return new NoSuchElementException(message);
    }

    /** The error for an element where none was expected; names the iterator's next element. */
    public static IllegalArgumentException unexpectedElement(Iterator<?> iterator) {
        // Calls next, so the element is consumed; an exhausted iterator makes this throw
        // NoSuchElementException instead.
        return new IllegalArgumentException("Unexpected element: " + iterator.next());
    }
}
