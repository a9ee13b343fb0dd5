/*
 * AnimationScheduler registers it on API 33 and up; each system change to the scale overwrites the
 * scheduler's durationScale, for example with 0 when animations are turned off.
 */
package animation;

import android.animation.ValueAnimator;

/** Keeps a scheduler's durationScale in step with the system's animator duration scale. */
public final class ScaleListener implements ValueAnimator.DurationScaleChangeListener {
    private final AnimationScheduler scheduler;

    public ScaleListener(AnimationScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onChanged(float scale) {
        scheduler.durationScale = scale;
    }
}
