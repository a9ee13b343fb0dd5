/*
 * A composite key made from a primary part, a secondary part and a string tag, with equality over
 * all three values and a hash computed once.
 */
package app.key;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CacheKey {
    public final a1.PrimaryPart primary;
    public final int hash;
    public final String tag;
    public final a8.SecondaryPart secondary;

    public CacheKey(a1.PrimaryPart primary, a8.SecondaryPart secondary, String tag) {
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
        // The hash is computed once here, so hashCode() is just a field read; Arrays.hashCode
        // accepts null elements, so any part may be null.
        this.hash = Arrays.hashCode(new Object[]{primary, secondary, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;
        if (obj instanceof CacheKey) {
            CacheKey other = (CacheKey) obj;
            // areEqual tolerates nulls, so two keys with null tags or parts are equal when the
            // rest match, which agrees with the null-tolerant hash.
            return Intrinsics.areEqual(this.primary, other.primary)
                    && Intrinsics.areEqual(this.secondary, other.secondary)
                    && Intrinsics.areEqual(this.tag, other.tag);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
