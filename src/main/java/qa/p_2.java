package qa;

/** Crash reporting entry point; h does the work. */
public final class p_2 {
    public final l_2 h;

    public p_2(l_2 h) {
        this.h = h;
    }
}
