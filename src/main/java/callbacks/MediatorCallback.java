/*
 * Consumer that forwards every value it accepts to a SourceMediator's setValue.
 */
package callbacks;

import java.util.function.Consumer;

import livedata.SourceMediator;

// Sets each value it receives on the mediator.
public final class MediatorCallback implements Consumer<Object> {
    public final int kind;
    public final SourceMediator mediator;

    public MediatorCallback(int kind, SourceMediator mediator) {
        this.kind = kind;
        this.mediator = mediator;
    }

    @Override
    public void accept(Object value) {
        // Every value, null included, is passed straight on, with no filtering or change check
        // here.
        mediator.setValue(value);
    }
}
