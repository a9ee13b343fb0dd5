/*
 * Keeps its own copy of the given quirks and looks them up by type, returning the first match in
 * list order.
 */
package quirk;

import java.util.ArrayList;
import java.util.List;

/** The quirks that apply to one device or camera. */
public class QuirkSet {
    public final List<Object> quirks;

    public QuirkSet(List<?> quirks) {
        // Because the list is copied, later changes to the caller's list do not change this set,
        // and a null list throws NullPointerException.
        this.quirks = new ArrayList<>(quirks);
    }

    /** The first quirk of the given type, or null when none applies. */
    public <T> T get(Class<T> type) {
        // The scan runs in insertion order, so when two quirks share a type the earlier one wins,
        // and an instance of a subclass also matches its supertype.
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
