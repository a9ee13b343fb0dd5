/*
 * An immutable holder of the threshold; the class itself runs no animation and makes no settle
 * check.
 */
package animation;

/** A spring animation of a float, settled once within the visibility threshold. */
public final class FloatSpring implements FloatAnimation {
    public final float visibilityThreshold;

    public FloatSpring(float visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
    }
}
