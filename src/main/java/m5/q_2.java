package m5;

/** An emoji font config: a loads the font. */
public final class q_2 {
    public final p_2 a;

    public q_2(p_2 a) {
        this.a = a;
    }
}
