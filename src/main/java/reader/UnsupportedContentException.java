/*
 * A checked exception that only wraps a cause; its message is the cause's toString, or null when
 * there is no cause.
 */
package reader;

/** The provider of a URI does not support the operation asked for. */
public class UnsupportedContentException extends Exception {
    public UnsupportedContentException(Throwable cause) {
        super(cause);
    }
}
