/*
 * Wraps a slot Table so it can serve as a ListSource, returning the table's rows for any group
 * offset, and as a context Element under the shared KEY. The context operations delegate to
 * ElementOps, and fold hands this single element to the operation once. QueryTask's first job
 * reads its table directly.
 */
package app.slots;

import java.util.List;

import slottable.Table;

import sources.ListSource;

import support.ElementOps;

import contexts.Context;
import contexts.Element;
import contexts.Key;

import kotlin.jvm.functions.Function2;

import keys.ElementKey;

public final class TableOwner implements ListSource, Element {
    public static final ElementKey KEY = new ElementKey(5);
    public final Table table;

    public TableOwner(Table table) {
        this.table = table;
    }

    @Override
    public final List items(Integer groupOffset) {
        return this.table.rows();
    }

    @Override
    public final Key getKey() {
        return KEY;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Context plus(Context context) {
        return ElementOps.plusElement(this, context);
    }

    @Override
    public final Element get(Key key) {
        return ElementOps.getElement(this, key);
    }

    @Override
    public final Context minusKey(Key key) {
        return ElementOps.minusElement(this, key);
    }
}
