/*
 * Per-thread state for stepping spring motions: the motions to step, their delayed start times and
 * the animator duration scale, with holders wrapping the scheduler itself, its Choreographer and
 * its scale listener.
 */
package animation;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

import androidx.lifecycle.f0_2;
import collection.SimpleMap;
import ref.Holder;

/** Steps the running SpringMotions of one looper thread once a Choreographer frame. */
public final class AnimationScheduler {
    public final ArrayList<SpringMotion<?>> callbacks = new ArrayList<>();
    public final SimpleMap<SpringMotion<?>, Long> delayedStartTimes = new SimpleMap<>();
    public boolean listDirty;
    /**
     * Read once at construction; below API 33 no listener is registered, so later system changes
     * to the scale go unseen.
     */
    public float durationScale = ValueAnimator.getDurationScale();
    public final Holder handlerRef = new Holder(this);
    public final Holder choreographerHolder = new Holder(Choreographer.getInstance());
    public final Holder scaleListenerHolder = new Holder(new ScaleListener(this));
    public final Runnable frameRunnable = new f0_2(15, this);

    public AnimationScheduler() {
        if (Build.VERSION.SDK_INT >= 33) {
            ValueAnimator.registerDurationScaleChangeListener((ScaleListener) scaleListenerHolder.value);
        }
    }
}
