package o0;

import n0.FrameRenderer;

public final class e_2 {
    public final FrameRenderer a;
    /** Set once the processor is released. */
    public boolean f;

    public e_2(FrameRenderer a) {
        this.a = a;
    }
}
