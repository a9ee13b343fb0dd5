/*
 * Holds the dynamic range a renderer is set up for, and allows it to be set only once.
 */
package n0;

import z.DynamicRange;

/**
 * The processors' renderer: set up once for one dynamic range. Stand-in for the GL renderer: it
 * records the dynamic range and refuses a second set-up, but issues no GL calls.
 */
public final class FrameRenderer {
    public DynamicRange range;

    /**
     * Synchronized, so when two threads race to init, one succeeds and the other throws; a null
     * range leaves it unset, so a later init still works.
     */
    public synchronized void init(DynamicRange dynamicRange) {
        if (range != null) {
            throw new IllegalStateException("Renderer is already initialized.");
        }
        range = dynamicRange;
    }
}
