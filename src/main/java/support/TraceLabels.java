/*
 * Caps labels at 127 characters; shorter labels come back as the same string.
 */
package support;

public final class TraceLabels {
    private TraceLabels() {
    }

    /** The label cut to the 127 characters a trace section name may have. */
    public static String format(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
