/*
 * Adds a fixed, possibly negative, offset to another dimension's result; a base of 100 with offset
 * -8 resolves to 92.
 */
package shape;

/** Another dimension moved by a fixed offset. */
public class OffsetDimension implements Dimension {
    public final int offset;
    public final Dimension base;

    public OffsetDimension(int offset, Dimension base) {
        this.offset = offset;
        this.base = base;
    }

    @Override
    public int resolve(int available) {
        return base.resolve(available) + offset;
    }
}
