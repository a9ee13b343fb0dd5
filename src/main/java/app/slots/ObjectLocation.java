/*
 * Immutable pair naming where an object sits in a slot table: a group index and, when the object
 * is one of that group's data slots, its offset there. QueryTask leaves the offset null when the
 * group's own entry matched instead.
 */
package app.slots;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation other = (ObjectLocation) obj;
        return this.group == other.group && Intrinsics.areEqual(this.dataOffset, other.dataOffset);
    }

    /**
     * Uses the usual 31-multiplier combination, and a null offset adds 0, so group 2 with no
     * offset hashes to 62.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.group) * 31;
        Integer offset = this.dataOffset;
        return hashCode + (offset == null ? 0 : offset.hashCode());
    }

    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
