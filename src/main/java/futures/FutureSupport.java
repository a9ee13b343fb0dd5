/*
 * Gathers the values of a LongSparseArray into a list and completes a ChainedFuture's completer
 * with it.
 */
package futures;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

import chains.ChainedFuture;

public final class FutureSupport {
    // Completes the future with the array's values, in ascending key order.
    public static void fill(ChainedFuture future, LongSparseArray<?> array) {
        List<Object> values = new ArrayList<>(array.size());
        // LongSparseArray keeps its keys sorted, so index order is ascending key order; an empty
        // array gives an empty list.
        for (int i = 0; i < array.size(); i++) {
            values.add(array.valueAt(i));
        }
        future.completer.set(values);
    }
}
