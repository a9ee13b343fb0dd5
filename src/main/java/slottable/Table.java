/*
 * Pairs an optional index with its own copy of the rows.
 */
package slottable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The rows still in the table, and the index (if any) over its groups, which may be older. */
public final class Table {
    public final Index index;
    public final boolean hasIndex;
    public final ArrayList rowList;

    public Table(Index index, Collection rows) {
        this.index = index;
        this.hasIndex = index != null;
        this.rowList = new ArrayList(rows);
    }

    public List rows() {
        // A fresh copy each call, so callers can change it without touching rowList.
        return new ArrayList(this.rowList);
    }
}
