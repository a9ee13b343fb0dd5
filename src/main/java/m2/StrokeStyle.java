/*
 * Immutable stroke settings holding width, miter, join and cap; the values are stored without
 * range checks.
 */
package m2;

/** join and cap are codes 0, 1, 2: miter, round, bevel and butt, round, square. */
public final class StrokeStyle extends DrawStyle {
    public final float width;
    public final float miter;
    public final int join;
    public final int cap;

    public StrokeStyle(float width, float miter, int join, int cap) {
        this.width = width;
        this.miter = miter;
        this.join = join;
        this.cap = cap;
    }
}
