/*
 * Concrete SourceLookupBase whose constructor passes kind 0, so the inherited store starts as an
 * empty ArrayList rather than a HashMap.
 */
package app.slots;

import visiting.Visitor;

public final class ArrayLookup extends SourceLookupBase {
    public ArrayLookup(Object owner) {
        super(0);
    }

    @Override
    public void accept(Visitor sourceVisitor) {
        throw null;
    }

    @Override
    public Object create(Object provider) {
        throw null;
    }

    @Override
    public String describe() {
        throw null;
    }
}
