package b8;

import java.util.function.Consumer;

import j0.a_2;
import s.n_2;
import s.s1_2;
import s.t1_2;

/** Zoom control: a is set while the camera is active. */
public final class p_2 {
    public boolean a;
    public final n_2 b;
    public final t1_2 d = new t1_2();
    public final s1_2 f;
    private final Consumer<a_2> states;

    public p_2(n_2 b, s1_2 f, Consumer<a_2> states) {
        this.b = b;
        this.f = f;
        this.states = states;
    }

    /** Publishes a zoom state to the observer. */
    public void c(a_2 state) {
        states.accept(state);
    }
}
