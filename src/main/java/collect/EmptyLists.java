/*
 * One shared, immutable, raw empty List; adding to it throws UnsupportedOperationException.
 */
package collect;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    public static final List EMPTY = Collections.emptyList();
}
