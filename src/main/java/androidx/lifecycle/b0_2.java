package androidx.lifecycle;

// A mediator's source: observes live data a and forwards its values to observer b.
public final class b0_2 implements d0_2 {
    public final a0_2 a;
    public final d0_2 b;

    public b0_2(a0_2 a, d0_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void a(Object value) {
        b.a(value);
    }
}
