/*
 * Wraps a string as a value: equals and hashCode follow its characters, and toString returns the
 * same text, so instances work as map keys.
 */
package text;

/** A piece of text; equal when the characters are equal. */
public final class StyledText {
    private final String text;

    public StyledText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StyledText && ((StyledText) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
