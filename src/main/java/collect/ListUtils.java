/*
 * Static list helpers: taking the first element with an error on empty input, an order-keeping set
 * intersection, and copying any Iterable into a new ArrayList.
 */
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/** List helpers that compiled Kotlin code calls; the other names of this class extend it. */
public class ListUtils {
    protected ListUtils() {
    }

    public static <T> T first(List<T> list) {
        // Throwing instead of returning null keeps a null first element distinguishable from an
        // empty list.
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The elements of first that are also in second, in first's order, without repeats. */
    public static <T> Set<T> intersect(Collection<T> first, Collection<?> second) {
        Set<T> set = new LinkedHashSet<>(first);
        // For first [3, 1, 3, 2] and second [2, 3] the result is [3, 2]: first's order, with
        // repeats dropped.
        set.retainAll(second);
        return set;
    }

    public static <T> List<T> toList(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
