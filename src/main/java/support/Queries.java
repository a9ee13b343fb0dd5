/*
 * Copies a contiguous run of data values out of a cursor's snapshot.
 */
package support;

import java.util.ArrayList;
import java.util.List;

import slottable.Cursor;
import slottable.NodeUtils;

public final class Queries {
    /**
     * The values from a hit to the end of its group's subtree. A null dataOffset starts at the
     * group's entry, otherwise at that data slot.
     */
    public static List queryRange(Cursor cursor, int group, Integer dataOffset) {
        int[] slots = cursor.slots;
        // A null offset starts at the raw data start, entry included; a given offset counts from
        // after the entry.
        int start = dataOffset == null ? slots[group * 5 + 4] : NodeUtils.offsetOf(slots, group) + dataOffset;
        int after = group + slots[group * 5 + 3];
        // Group 2 of size 3 ends at group 5's data start; past the last group the cursor's tail
        // end is used.
        int end = after < cursor.nodeCount ? slots[after * 5 + 4] : cursor.tailEnd;
        List values = new ArrayList();
        for (int i = start; i < end; i++) {
            values.add(cursor.index.data[i]);
        }
        return values;
    }
}
