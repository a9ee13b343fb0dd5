/*
 * Pairs a platform object with its compat data; each constructor fills one side and leaves the
 * other empty.
 */
package compat;

import android.view.MotionEvent;
import camera.HandlerParams;
import java.util.Collections;
import java.util.List;
import pointer.PointerSample;

/**
 * A platform object with what its compat code needs beside it: a capture session with its handler
 * params, or an input event with its pointer samples.
 */
public class CompatHolder {
    public final Object source;
    public final HandlerParams params;
    public final List<PointerSample> pointers;

    public CompatHolder(Object session, HandlerParams params) {
        this.source = session;
        this.params = params;
        // A session holder has no pointers, so pointers is an empty list rather than null.
        this.pointers = Collections.emptyList();
    }

    public CompatHolder(List<PointerSample> pointers, MotionEvent event) {
        this.source = event;
        // An event holder has no handler params, so params stays null.
        this.params = null;
        this.pointers = pointers;
    }
}
