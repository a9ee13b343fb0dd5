/*
 * Reads data positions out of the five-int group records used by Index.
 */
package slottable;

public final class NodeUtils {
    public static final int HAS_ENTRY = 1;

    /** Where a group's data slots begin: after its entry, when it has one. */
    public static int offsetOf(int[] slots, int group) {
        // The HAS_ENTRY bit adds one, e.g. data start 10 with flags 1 gives 11.
        return slots[group * 5 + 4] + (slots[group * 5 + 1] & HAS_ENTRY);
    }
}
