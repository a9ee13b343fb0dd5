/*
 * Advances a unit-mass damped spring in closed form: update converts the step to seconds, works on
 * the displacement from finalPosition and picks a solution by the damping ratio.
 */
package animation;

/** A damped spring of unit mass pulling toward finalPosition. */
public final class Spring {
    public double finalPosition;
    private final double naturalFrequency;
    private final double dampingRatio;
    public final double valueThreshold;
    /** valueThreshold per 16 ms frame. */
    public final double velocityThreshold;

    public Spring(double finalPosition, double stiffness, double dampingRatio, double valueThreshold) {
        this.finalPosition = finalPosition;
        // With unit mass the natural frequency is sqrt(stiffness); stiffness 100 gives 10 rad/s.
        this.naturalFrequency = Math.sqrt(stiffness);
        this.dampingRatio = dampingRatio;
        this.valueThreshold = valueThreshold;
        // 62.5 is 1000 / 16, so valueThreshold 0.01 gives a velocity threshold of 0.625 units per
        // second.
        this.velocityThreshold = valueThreshold * 62.5;
    }

    /** The value and velocity after deltaMillis, solved exactly from the spring's equation. */
    public MotionState update(float value, float velocity, long deltaMillis) {
        double t = deltaMillis / 1000.0;
        double w = naturalFrequency;
        double z = dampingRatio;
        double x0 = value - finalPosition;
        double x;
        double v;
        // Overdamped: the coefficients of the two real exponentials a and b are fitted to x0 and
        // the velocity.
        if (z > 1) {
            double root = w * Math.sqrt(z * z - 1);
            double a = -z * w - root;
            double b = -z * w + root;
            double ea = (velocity - b * x0) / (a - b) * Math.exp(a * t);
            double eb = (x0 - (velocity - b * x0) / (a - b)) * Math.exp(b * t);
            x = ea + eb;
            v = a * ea + b * eb;
        } else if (z == 1) {
            double c = velocity + w * x0;
            double decay = Math.exp(-w * t);
            x = (x0 + c * t) * decay;
            v = (c - w * (x0 + c * t)) * decay;
        } else {
            double wd = w * Math.sqrt(1 - z * z);
            double s = (velocity + z * w * x0) / wd;
            double decay = Math.exp(-z * w * t);
            x = decay * (x0 * Math.cos(wd * t) + s * Math.sin(wd * t));
            v = -z * w * x + decay * wd * (s * Math.cos(wd * t) - x0 * Math.sin(wd * t));
        }
        return new MotionState((float) (x + finalPosition), (float) v);
    }
}
