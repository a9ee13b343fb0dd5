/*
 * Frame record that keeps only a nullable group offset; equality and the text form are both built
 * from that offset alone.
 */
package app.slots;

import support.SourceInfoRef;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeStackTraceFrame {
    public final Integer groupOffset;

    public ComposeStackTraceFrame(SourceInfoRef sourceInfoRef, Integer groupOffset) {
        this.groupOffset = groupOffset;
    }

    /**
     * Two frames are equal when their offsets match, with Intrinsics.areEqual treating two null
     * offsets as equal and null against a number as unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeStackTraceFrame)) {
            return false;
        }
        ComposeStackTraceFrame other = (ComposeStackTraceFrame) obj;
        return Intrinsics.areEqual(this.groupOffset, other.groupOffset);
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "ComposeStackTraceFrame(sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
