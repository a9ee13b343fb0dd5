/*
 * Size helpers for iterables.
 */
package ee;

import java.util.Collection;

public final class CollectionUtils {
    /** The size of items when it is a collection, else defaultSize. */
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        // Other iterables are not walked: a three-element list gives 3, while any non-collection
        // gives defaultSize.
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
