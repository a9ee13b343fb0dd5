package collections;

import java.util.Collections;
import java.util.List;

/**
 * Small read-only list factories built on java.util.Collections.
 */
public final class ListOps {
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** A read-only list of the same elements, shared when it holds none or one. */
    public static <T> List<T> optimizeReadOnly(List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                // Two or more elements give a view, so later changes to the argument show through;
                // the one-element case copies the element into a fresh list.
                return Collections.unmodifiableList(list);
        }
    }
}
