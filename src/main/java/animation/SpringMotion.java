/*
 * Binds a spring to one float property of a target and holds that motion's state; all motions on
 * one thread share that thread's scheduler.
 */
package animation;

import android.util.Property;

import java.util.ArrayList;

import listeners.EndListener;

/** Drives a float property of a target by a Spring. */
public final class SpringMotion<T> {
    /**
     * There is one scheduler per thread, created on the first getScheduler call on that thread and
     * reused after that.
     */
    private static final ThreadLocal<AnimationScheduler> SCHEDULER = ThreadLocal.withInitial(AnimationScheduler::new);

    private final T target;
    private final Property<T, Float> property;
    public final Spring spring;
    public float value;
    public float velocity;
    /**
     * These defaults leave the value effectively unbounded: -Float.MAX_VALUE is the most negative
     * float, whereas Float.MIN_VALUE is positive.
     */
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public long lastFrameTime;
    /** A new finalPosition for the next frame, or Float.MAX_VALUE for none. */
    public float pendingPosition = Float.MAX_VALUE;
    public boolean endRequested;
    public boolean running;
    public boolean startValueSet;
    public final ArrayList<EndListener> endListeners = new ArrayList<>();

    public SpringMotion(T target, Property<T, Float> property, Spring spring) {
        this.target = target;
        this.property = property;
        this.spring = spring;
        // The starting value is read from the property's current value, not taken from the spring.
        this.value = property.get(target);
    }

    public static AnimationScheduler getScheduler() {
        return SCHEDULER.get();
    }

    public void setValue(float value) {
        property.set(target, value);
    }
}
