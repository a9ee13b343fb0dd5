/*
 * Keys find, remove and add elements; fold walks every element, passing an accumulator on from the
 * initial value.
 */
package contexts;

import kotlin.jvm.functions.Function2;

/** An indexed set of elements, one per key. */
public interface Context {
    Object fold(Object initial, Function2 operation);

    Context plus(Context context);

    Element get(Key key);

    Context minusKey(Key key);
}
