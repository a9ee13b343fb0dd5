package n0;

import z.w_2;

/**
 * The processors' renderer: set up once for one dynamic range. Stand-in for the GL renderer: it
 * records the dynamic range and refuses a second set-up, but issues no GL calls.
 */
public final class FrameRenderer {
    public w_2 a;

    public synchronized void e(w_2 range) {
        if (a != null) {
            throw new IllegalStateException("Renderer is already initialized.");
        }
        a = range;
    }
}
