/*
 * Converts any value to the text that serialize returns.
 */
package encoding;

/** Turns a value into its text form. */
public interface ValueEncoder {
    String serialize(Object value);
}
