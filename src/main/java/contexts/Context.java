package contexts;

import functions.SuspendFunction2;

/** An indexed set of elements, one per key. */
public interface Context {
    Object fold(Object initial, SuspendFunction2 operation);

    Context plus(Context context);

    Element get(Key key);

    Context minusKey(Key key);
}
