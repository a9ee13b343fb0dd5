package n0;

public final class d_2 {
    public final FrameRenderer a;
    /** Set once the processor is released. */
    public boolean j;

    public d_2(FrameRenderer a) {
        this.a = a;
    }
}
