/*
 * A checked exception, so callers must handle it; it keeps both a message and the cause that
 * triggered it.
 */
package reader;

/** The content at a URI has no row or no file. */
public class ContentNotFoundException extends Exception {
    public ContentNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
