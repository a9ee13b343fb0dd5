/*
 * Bundles the context, history buffer, object pool and depth limit given at construction with one
 * reusable canvas and a mutable packed size.
 */
package drawing;

import android.content.Context;

import buffers.RingBuffer;

import graphics.DrawCanvas;

import pools.ObjectPool;

/** Where drawing goes: a canvas and its size (width and height as float bits, packed high and low). */
public final class DrawingContext {
    public final Context context;
    public final RingBuffer history;
    public final ObjectPool pool;
    public final int maxDepth;
    private final DrawCanvas canvas = new DrawCanvas();
    private long size;

    public DrawingContext(Context context, RingBuffer history, ObjectPool pool, int maxDepth) {
        this.context = context;
        this.history = history;
        this.pool = pool;
        this.maxDepth = maxDepth;
    }

    public DrawCanvas getCanvas() {
        return canvas;
    }

    public long getSize() {
        return size;
    }

    /**
     * The long is stored as given; callers do the packing and unpacking of the two floats.
     */
    public void setSize(long size) {
        this.size = size;
    }
}
