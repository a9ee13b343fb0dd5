package androidx.lifecycle;

// A mediator's source: observes live data a and forwards its values to observer b.
public final class MediatorSource implements Observer {
    public final LiveData a;
    public final Observer b;

    public MediatorSource(LiveData a, Observer b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void a(Object value) {
        b.a(value);
    }
}
