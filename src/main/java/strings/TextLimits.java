/*
 * Provides a length cap for strings.
 */
package strings;

public final class TextLimits {
    // Cuts the value to at most maxLength characters; null stays null.
    public static String truncate(int maxLength, String value) {
        if (value != null && value.length() > maxLength) {
            // For maxLength 3, abcdef becomes abc; a shorter or equal string is returned
            // unchanged.
            return value.substring(0, maxLength);
        }
        return value;
    }
}
